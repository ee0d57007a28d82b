/*
 * Drives DeReferencedModelsDialog through its main method, which blocks in the dialog's event
 * loop. UserActions.whenOpen is therefore scheduled first, and its actions run from a timer inside
 * that loop once the titled shell shows. A path is typed into the first Text and the count is read
 * from the second Text. Assertions on the saved file run only after Close has ended main.
 */
package velmevia.startExample.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velmevia.startExample.ui.UserActions.button;
import static velmevia.startExample.ui.UserActions.find;
import static velmevia.startExample.ui.UserActions.press;
import static velmevia.startExample.ui.UserActions.whenOpen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeReferencedModelsDialogTest {
    /**
     * The shell is found by this title, and Referenced_Model_ElementsDialogTest uses the same
     * constant.
     */
    static final String TITLE = "Show dangling model elements";

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void convertsRemovesAndSavesTheDanglingRelationshipsOfAModel() throws IOException {
        File model = m_folder.newFile("Shop.mdx");
        // newFile has already created an empty file, so without REPLACE_EXISTING Files.copy would
        // throw FileAlreadyExistsException. Copying also means Save writes to the temporary copy
        // and leaves the sample unchanged.
        Files.copy(Paths.get("stubs/samples/Shop.mdx"), model.toPath(), StandardCopyOption.REPLACE_EXISTING);
        whenOpen(TITLE, shell -> {
            // The tables: dangling relationships, dereferenced models, referenced models.
            List<Table> tables = find(shell, Table.class);
            enter(shell, model.getPath());
            assertEquals(Arrays.asList("Common"), column(tables.get(2), 0));
            // Three dangling relationships, with the qualified name of each in column 0 and its
            // target in column 1.
            assertEquals(Arrays.asList("Shop::Order::buyer", "Shop::Order::invoice", "Shop::Cart::owner"), column(tables.get(0), 0));
            assertEquals(Arrays.asList("Customers::Customer", "Billing::Invoice", "Customers::Customer"), column(tables.get(0), 1));
            assertEquals("3", count(shell));
            // Customers is listed once, although two of the targets above name it.
            assertEquals(Arrays.asList("Customers", "Billing"), column(tables.get(1), 0));
            // Row 1 is Shop::Order::invoice, which the check on the saved text at the end finds
            // converted.
            tables.get(0).select(1);
            press(shell, "Convert To Placeholder");
            assertEquals("2", count(shell));
            // This takes the count from 2 to 0, and the saved text then has neither buyer nor
            // owner.
            press(shell, "Remove From Model");
            assertEquals("0", count(shell));
            // Save is enabled only while changes are unsaved.
            assertTrue(button(shell, "Save").isEnabled());
            press(shell, "Save");
            assertFalse(button(shell, "Save").isEnabled());
            // Reload reads the saved file back: no dangling relationship remains and Common is
            // still referenced.
            press(shell, "Reload");
            assertEquals("0", count(shell));
            assertEquals(Arrays.asList("Common"), column(tables.get(2), 0));
            press(shell, "Close");
        });
        // This returns only after Close has disposed the shell, so the file is read after the
        // save.
        DeReferencedModelsDialog.main(new String[0]);
        String saved = new String(Files.readAllBytes(model.toPath()));
        assertTrue(saved.contains("<relationship name=\"invoice\" to=\"Shop::Billing.Invoice\"/>"));
        assertTrue(saved.contains("<element name=\"Billing.Invoice\""));
        // The relationship to Common::Item is kept, since Common is among the referenced models.
        assertTrue(saved.contains("<relationship name=\"items\" to=\"Common::Item\"/>"));
        assertFalse(saved.contains("buyer") || saved.contains("owner"));
    }

    @Test
    public void loadsNothingFromAPathThatNamesNoModel() throws IOException {
        // A file that is not XML at all.
        File notAModel = m_folder.newFile("notes.mdx");
        Files.write(notAModel.toPath(), "no model".getBytes());
        // Well-formed XML that is not a model.
        File notes = m_folder.newFile("notes2.mdx");
        Files.write(notes.toPath(), "<notes/>".getBytes());
        whenOpen(TITLE, shell -> {
            // A path that names no file. This and the next two paths all leave Reload disabled.
            enter(shell, new File(m_folder.getRoot(), "missing.mdx").getPath());
            assertFalse(button(shell, "Reload").isEnabled());
            enter(shell, notAModel.getPath());
            assertFalse(button(shell, "Reload").isEnabled());
            // The model server opens no model from it.
            enter(shell, notes.getPath());
            assertFalse(button(shell, "Reload").isEnabled());
            assertEquals("0", count(shell));
            press(shell, "Close");
        });
        DeReferencedModelsDialog.main(new String[0]);
    }

    /** Types the path in the file control and presses Enter. */
    private static void enter(Shell shell, String path) {
        // find lists controls in creation order, so index 0 is the path box of the file control.
        Text text = find(shell, Text.class).get(0);
        text.setText(path);
        // DefaultSelection is the event Enter sends in a single-line Text, and the file control
        // passes the text on to its validation listeners.
        text.notifyListeners(SWT.DefaultSelection, new Event());
    }

    private static String count(Shell shell) {
        // The second Text is the read-only count box.
        return find(shell, Text.class).get(1).getText();
    }

    private static List<String> column(Table table, int index) {
        List<String> texts = new ArrayList<>();
        for (TableItem item : table.getItems()) {
            // One entry per row, in table order, taken from the given column.
            texts.add(item.getText(index));
        }
        return texts;
    }
}
