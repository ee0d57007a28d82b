/*
 * Checks three entries of Referenced_Model_ElementsTransformer: finding files within the plug-in,
 * launching a chosen set of steps, and opening model files. The plug-in is created once before any
 * test, so that r_mda_reftoolPlugin.getDefault has an instance to return while the tests run.
 */
package velmevia.startExample.transform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.BeforeClass;
import org.junit.Test;

import r_mda_reftool.r_mda_reftoolPlugin;

public class Referenced_Model_ElementsTransformerTest {
    @BeforeClass
    public static void createPlugin() {
        // The constructor alone is enough, since it records the new instance as the one getDefault
        // returns.
        new r_mda_reftoolPlugin();
    }

    @Test
    public void findsTheFilesOfThePlugin() throws IOException {
        File file = Referenced_Model_ElementsTransformer.getFileInPlugin("plugin.xml");
        // The plugin.xml found must be the one that declares this plug-in's class.
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("class=\"r_mda_reftool.r_mda_reftoolPlugin\""));
        assertNull(Referenced_Model_ElementsTransformer.getFileInPlugin("missing.xml"));
    }

    /** Should the transform step run, its dialog would open off the display's thread and fail. */
    @Test(timeout = 60000)
    public void launchesTheAskedStepsAlone() {
        // 1 | 4 is 5. In performAction's bits (validate 1, transform 2, verify 4) this asks for
        // validate and verify but leaves out transform.
        assertTrue(Referenced_Model_ElementsTransformer.launchTransformation(1 | 4));
        // The same steps through the overload that also takes a store, given here an empty one.
        assertTrue(Referenced_Model_ElementsTransformer.launchTransformation(new PreferenceStore(), 1 | 4));
    }

    @Test
    public void opensModelFiles() throws IOException {
        Referenced_Model_ElementsTransformer transformer = new Referenced_Model_ElementsTransformer();
        assertNotNull(transformer.openModel("Shop", "stubs/samples/Shop.mdx"));
        // pom.xml exists but holds no model, so openModel throws rather than returning null.
        assertThrows(IOException.class, () -> transformer.openModel("pom", "pom.xml"));
    }
}
