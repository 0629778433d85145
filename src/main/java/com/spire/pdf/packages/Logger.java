package com.spire.pdf.packages;

import java.text.MessageFormat;
import java.util.logging.Level;

// The library's log, on java.util.logging under the name "com.spire.pdf": messages at FINE,
// failures at WARNING; writeLine output goes to standard output.
public final class Logger {

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.spire.pdf");

    private Logger() {
    }

    public static boolean isEnabled() {
        return LOG.isLoggable(Level.FINE);
    }

    public static void log(String message) {
        LOG.fine(message);
    }

    // formats the way the library's messages are written: {0}, {1}, ... stand for the arguments
    public static void logFormatted(Object formatter, String format, Object... args) {
        if (LOG.isLoggable(Level.FINE)) {
            LOG.fine(MessageFormat.format(format, args));
        }
    }

    public static void write(String text) {
        System.out.println(text);
    }

    public static void logThrowable(String message, Throwable throwable) {
        LOG.log(Level.WARNING, message, throwable);
    }
}
