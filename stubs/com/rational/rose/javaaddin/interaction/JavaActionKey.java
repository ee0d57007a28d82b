// Stand-in for the modelling tool's keys of model actions.
package com.rational.rose.javaaddin.interaction;

public interface JavaActionKey {
    int READ_ACTION_NO_AUTO_SYNC = 1;
}
