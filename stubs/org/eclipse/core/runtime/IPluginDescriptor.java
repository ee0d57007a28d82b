// Stand-in for the old plug-in runtime of the modelling tool's Eclipse: a plug-in's descriptor.
package org.eclipse.core.runtime;

import java.net.URL;

public interface IPluginDescriptor {
    /** The file at that path in the plug-in's install location, or null. */
    URL find(IPath path);
}
