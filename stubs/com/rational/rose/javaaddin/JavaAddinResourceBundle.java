// Stand-in for the modelling tool's bundle of UI strings, read from JavaAddinResources.properties.
package com.rational.rose.javaaddin;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class JavaAddinResourceBundle {
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.rational.rose.javaaddin.JavaAddinResources");

    private JavaAddinResourceBundle() {
    }

    public static String getString(String key) {
        return BUNDLE.getString(key);
    }

    public static String getFormattedString(String key, String argument) {
        return MessageFormat.format(getString(key), argument);
    }
}
