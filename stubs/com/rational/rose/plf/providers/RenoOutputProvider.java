// Stand-in for the modelling tool's output view: messages go to the console.
package com.rational.rose.plf.providers;

public final class RenoOutputProvider {
    private static boolean s_debugMode;

    private RenoOutputProvider() {
    }

    public static void writeLogMessage(String message, Exception e) {
        System.err.println(message + e);
        if (s_debugMode) {
            e.printStackTrace();
        }
    }

    public static void setIsDebugMode(boolean debugMode) {
        s_debugMode = debugMode;
    }
}
