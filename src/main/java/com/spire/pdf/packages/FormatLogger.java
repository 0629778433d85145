package com.spire.pdf.packages;

/**
 * Notes on the library's debug log the format an image was written in.
 */
public final class FormatLogger {
    private FormatLogger() {
    }

    public static void logFormat(Rect3 format) {
        DebugLog.logMessage(String.valueOf(format));
    }
}
