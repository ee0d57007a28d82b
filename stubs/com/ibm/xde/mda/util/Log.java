// Stand-in for the modelling tool's transformation API: a transformation's messages, written to
// the console under its description.
package com.ibm.xde.mda.util;

public class Log {
    private final String m_description;

    public Log(String description) {
        m_description = description;
    }

    public void write(String message) {
        System.out.println(m_description + ": " + message);
    }
}
