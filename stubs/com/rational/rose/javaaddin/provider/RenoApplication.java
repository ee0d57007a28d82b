// Stand-in for the modelling tool's application: the read and write actions on the model and the
// undo interval. It keeps count of what is open, and says so rather than failing when more is
// closed than was opened.
package com.rational.rose.javaaddin.provider;

public class RenoApplication {
    private static final RenoApplication INSTANCE = new RenoApplication();

    private int m_openActions;

    private int m_openUndoIntervals;

    public static RenoApplication getInstance() {
        return INSTANCE;
    }

    /** The key is an action key or a description. */
    public void startReadAction(Object key) {
        m_openActions++;
    }

    /** The key is an action key or a description. */
    public void startWriteAction(Object key) {
        m_openActions++;
    }

    public void completeAction() {
        m_openActions = close(m_openActions, "action");
    }

    public void openUndoInterval() {
        m_openUndoIntervals++;
    }

    public void closeUndoInterval() {
        m_openUndoIntervals = close(m_openUndoIntervals, "undo interval");
    }

    private static int close(int open, String what) {
        if (open == 0) {
            System.err.println("No " + what + " is open to be closed.");
            return 0;
        }
        return open - 1;
    }
}
