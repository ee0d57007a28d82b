/*
 * Runs Referenced_Model_ElementsDialog through HostExample.main and checks its three action check
 * boxes. They start checked, unchecking all of them disables OK, and checking them again enables
 * it. Pressing OK then opens the dangling elements dialog and a message box in turn. Each of these
 * is answered by a nested whenOpen that records what it saw in messages, and those records are
 * checked once main returns.
 */
package velmevia.startExample.ui.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velmevia.startExample.ui.UserActions.click;
import static velmevia.startExample.ui.UserActions.find;
import static velmevia.startExample.ui.UserActions.press;
import static velmevia.startExample.ui.UserActions.whenOpen;

import com.ibm.xde.mda.HostExample;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.junit.Test;

public class Referenced_Model_ElementsDialogTest {
    @Test
    public void runsTheCheckedActionsOnOk() {
        List<String> messages = new ArrayList<>();
        whenOpen("Referenced Model Elements dialog", shell -> {
            Referenced_Model_ElementsDialog dialog = (Referenced_Model_ElementsDialog) shell.getData();
            // These fields are read directly, since the test shares the dialog's package.
            Button[] actions = { dialog._buttonValidate, dialog._buttonTransform, dialog._buttonVerify };
            for (Button action : actions) {
                assertTrue(action.getSelection());
                // click flips the check box and sends Selection, as a user's click would.
                click(action);
            }
            // With all three actions unchecked, there is nothing to run.
            assertFalse(shell.getDefaultButton().isEnabled());
            for (Button action : actions) {
                click(action);
            }
            assertTrue(shell.getDefaultButton().isEnabled());
            // Both nested watchers are registered before OK is pressed, and each polls for up to
            // ten seconds, so they catch the shells that the run opens.
            whenOpen(DeReferencedModelsDialogTest.TITLE, dangling -> {
                messages.add(dangling.getText());
                press(dangling, "Close");
            });
            whenOpen("Referenced Model Elements", message -> {
                for (Label label : find(message, Label.class)) {
                    messages.add(label.getText());
                }
                press(message, "OK");
            });
            press(shell, "OK");
        });
        // With no arguments, main opens this dialog and blocks until it closes.
        HostExample.main(new String[0]);
        assertTrue(messages.contains(DeReferencedModelsDialogTest.TITLE));
        assertTrue(messages.contains("Referenced Model Elements has been executed successfully"));
    }
}
