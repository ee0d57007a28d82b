// Stand-in for the old plug-in runtime of the modelling tool's Eclipse: the platform's URL services.
package org.eclipse.core.runtime;

import java.io.IOException;
import java.net.URL;

public final class Platform {
    private Platform() {
    }

    /** The URL as a file: URL; plug-ins here are installed as local files only. */
    public static URL asLocalURL(URL url) throws IOException {
        if (url == null || !"file".equals(url.getProtocol())) {
            throw new IOException("Not a local file: " + url);
        }
        return url;
    }
}
