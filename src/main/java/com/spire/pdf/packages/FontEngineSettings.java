/*
 * A static settings facade whose six accessors all forward to DebugLog. Cache size maps to the
 * error level, threshold maps to the log level, and verbose maps to the enabled flag.
 */
package com.spire.pdf.packages;

public class FontEngineSettings {
    private static boolean verbose;
    private static boolean strict;

    private FontEngineSettings() {
    }

    public static int getCacheSize() {
        return DebugLog.getErrorLevel();
    }

    public static void setCacheSize(int i) {
        DebugLog.setErrorLevel(i);
    }

    public static int getThreshold() {
        return DebugLog.getLogLevel();
    }

    public static void setThreshold(int i) {
        DebugLog.setLogLevel(i);
    }

    public static boolean isVerbose() {
        return DebugLog.isEnabled();
    }

    public static void setVerbose(boolean z) {
        DebugLog.setEnabled(z);
    }
}
