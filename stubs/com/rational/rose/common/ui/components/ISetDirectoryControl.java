// Stand-in for the modelling tool's UI components: a control to enter or browse for a path.
package com.rational.rose.common.ui.components;

import org.eclipse.swt.widgets.Composite;

public interface ISetDirectoryControl {
    void setPrompt(String prompt);

    void setBrowseDialogOptions(String title, String message, String[] filterNames, String[] filterExtensions);

    Composite createMainPanel(Composite parent);

    void addValidationListener(IValidationListener listener);

    /** Shows the value and passes it to the validation listeners. */
    void addValue(String value);

    void setFocus();
}
