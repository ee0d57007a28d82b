// Stand-in for the old plug-in runtime of the modelling tool's Eclipse, which works only inside a
// started OSGi platform: a plug-in, installed where its class was loaded from.
package org.eclipse.core.runtime;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;

public abstract class Plugin {
    public IPluginDescriptor getDescriptor() {
        return path -> {
            try {
                File installLocation = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
                File file = new File(installLocation, path.toOSString());
                return file.exists() ? file.toURI().toURL() : null;
            }
            catch (URISyntaxException | MalformedURLException e) {
                return null;
            }
        };
    }
}
