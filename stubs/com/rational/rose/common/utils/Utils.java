// Stand-in for the modelling tool's UI utilities: the busy cursor on the open shells.
package com.rational.rose.common.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public final class Utils {
    private Utils() {
    }

    public static void showWaitCursor() {
        setCursor(SWT.CURSOR_WAIT);
    }

    public static void showNormalCursor() {
        setCursor(SWT.CURSOR_ARROW);
    }

    private static void setCursor(int cursor) {
        Display display = Display.getCurrent();
        Shell[] shells = display.getShells();
        for (int i = 0; i < shells.length; i++) {
            shells[i].setCursor(display.getSystemCursor(cursor));
        }
    }
}
