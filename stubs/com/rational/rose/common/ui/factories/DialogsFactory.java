// Stand-in for the modelling tool's factory of dialog controls.
package com.rational.rose.common.ui.factories;

import com.rational.rose.common.ui.components.ISetDirectoryControl;

public final class DialogsFactory {
    private DialogsFactory() {
    }

    public static ISetDirectoryControl createSetFileControl() {
        return new SetFileControl();
    }
}
