// Stand-in for the modelling tool's factory of SWT widgets.
package com.rational.rose.common.ui.factories;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public final class WidgetFactory {
    private WidgetFactory() {
    }

    public static Label createLabel(Composite parent, String text) {
        Label label = new Label(parent, SWT.NONE);
        label.setText(text);
        return label;
    }

    public static Table createListBoxWithIcons(Composite parent, int style) {
        return new Table(parent, style);
    }

    /** A read-only text box, used as a label that can be selected. */
    public static Control createTextBoxLabel(Composite parent, String text) {
        Text textBox = new Text(parent, SWT.READ_ONLY);
        textBox.setText(text);
        return textBox;
    }

    public static Button createPushButton(Composite parent, String text, boolean isDefault) {
        Button button = new Button(parent, SWT.PUSH);
        button.setText(text);
        if (isDefault) {
            parent.getShell().setDefaultButton(button);
        }
        return button;
    }
}
