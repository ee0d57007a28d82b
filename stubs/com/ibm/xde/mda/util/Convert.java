// Stand-in for the modelling tool's type conversion of model objects.
package com.ibm.xde.mda.util;

public final class Convert {
    private Convert() {
    }

    /** The object as that type, or null where it is not one. */
    public static Object to(Class type, Object object) {
        return type.isInstance(object) ? object : null;
    }
}
