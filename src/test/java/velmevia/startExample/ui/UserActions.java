package velmevia.startExample.ui;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * Does what a user does in the dialogs that a run opens, from within the run's event loop.
 */
public final class UserActions {
    private UserActions() {
    }

    /**
     * Does the actions once a shell with that title is open, looking for it for ten seconds.
     * Should they fail, every shell is closed, so that the run ends with the failure.
     */
    public static void whenOpen(String title, Consumer<Shell> actions) {
        whenOpen(title, actions, 100);
    }

    private static void whenOpen(String title, Consumer<Shell> actions, int tries) {
        Display display = Display.getDefault();
        display.timerExec(100, () -> {
            for (Shell shell : display.getShells()) {
                if (shell.getText().equals(title) && shell.isVisible()) {
                    try {
                        actions.accept(shell);
                    }
                    catch (Throwable t) {
                        for (Shell open : display.getShells()) {
                            open.dispose();
                        }
                        throw t;
                    }
                    return;
                }
            }
            if (tries > 1) {
                whenOpen(title, actions, tries - 1);
            }
        });
    }

    /** The controls of that type within the composite, in the order they were created. */
    public static <T extends Control> List<T> find(Composite parent, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Control child : parent.getChildren()) {
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof Composite) {
                result.addAll(find((Composite) child, type));
            }
        }
        return result;
    }

    public static Button button(Composite parent, String text) {
        for (Button button : find(parent, Button.class)) {
            if (button.getText().equals(text)) {
                return button;
            }
        }
        fail("No button " + text);
        return null;
    }

    /** Clicks the button: a check box changes its state. */
    public static void click(Button button) {
        if ((button.getStyle() & SWT.CHECK) != 0) {
            button.setSelection(!button.getSelection());
        }
        button.notifyListeners(SWT.Selection, new Event());
    }

    public static void press(Composite parent, String text) {
        click(button(parent, text));
    }
}
