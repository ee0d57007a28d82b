package r_mda_reftool;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in class of r_mda_reftool. The host creates its one instance.
 */
public class r_mda_reftoolPlugin extends AbstractUIPlugin {
	/**
	 * The instance created by the host.
	 */
	private static r_mda_reftoolPlugin plugin;

	/**
	 * Creates the plug-in; called once by the host.
	 */
	public r_mda_reftoolPlugin() {
		super();
		plugin = this;
	}

	/**
	 * Returns the instance created by the host.
	 */
	public static r_mda_reftoolPlugin getDefault() {
		return plugin;
	}
}
