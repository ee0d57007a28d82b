/*
 * Opens the preference dialog through HostExample.main with "preferences" and checks its selected
 * page. The page must be a Referenced_Model_ElementsPreferencePage, use the plug-in's own store
 * and show its description. HostExample creates the plug-in before the page, so getDefault returns
 * that instance here.
 */
package velmevia.startExample.ui.preferences;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static velmevia.startExample.ui.UserActions.find;
import static velmevia.startExample.ui.UserActions.press;
import static velmevia.startExample.ui.UserActions.whenOpen;

import com.ibm.xde.mda.HostExample;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Label;
import org.junit.Test;

import r_mda_reftool.r_mda_reftoolPlugin;

public class Referenced_Model_ElementsPreferencePageTest {
    @Test
    public void showsThePageOnThePluginsStore() {
        whenOpen("Preferences", shell -> {
            // A JFace window stores itself as its shell's data, and the selected page is the
            // single node that HostExample adds.
            PreferencePage page = (PreferencePage) ((PreferenceDialog) shell.getData()).getSelectedPage();
            assertTrue(page instanceof Referenced_Model_ElementsPreferencePage);
            // assertSame requires the very same store object, not one holding equal values.
            assertSame(r_mda_reftoolPlugin.getDefault().getPreferenceStore(), page.getPreferenceStore());
            assertTrue(find(shell, Label.class).stream().anyMatch(label -> label.getText().equals("A demonstration of a preference page implementation")));
            // Closing the dialog lets main return so that the test ends.
            press(shell, "Apply and Close");
        });
        HostExample.main(new String[] { "preferences" });
    }
}
