// Stand-in for the modelling tool's model services: a reference to an element, by qualified name.
package com.rational.rms;

public interface IRMSReference {
    String getTargetName();
}
