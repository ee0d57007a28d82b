package velmevia.startExample.transform;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import r_mda_reftool.r_mda_reftoolPlugin;

public class Referenced_Model_ElementsTransformerTest {
    @BeforeClass
    public static void createPlugin() {
        new r_mda_reftoolPlugin();
    }

    @Test
    public void findsTheFilesOfThePlugin() throws IOException {
        File file = Referenced_Model_ElementsTransformer.getFileInPlugin("plugin.xml");
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("class=\"r_mda_reftool.r_mda_reftoolPlugin\""));
        assertNull(Referenced_Model_ElementsTransformer.getFileInPlugin("missing.xml"));
    }
}
