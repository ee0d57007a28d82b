// Stand-in for the modelling tool's UI components: told of each value entered in a control.
package com.rational.rose.common.ui.components;

public interface IValidationListener {
    /** @return whether the value is valid */
    boolean validate(String text);
}
