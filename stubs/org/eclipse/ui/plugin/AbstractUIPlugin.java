// Stand-in for the modelling tool's Eclipse workbench, which cannot run here: a plug-in with a
// user interface and its preference store.
package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

public abstract class AbstractUIPlugin extends Plugin {
    private final IPreferenceStore m_preferenceStore = new PreferenceStore();

    public IPreferenceStore getPreferenceStore() {
        return m_preferenceStore;
    }
}
