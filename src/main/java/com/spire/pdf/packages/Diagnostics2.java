/*
 * Gathers the library's diagnostic output into static calls that share one enabled flag, a log
 * level and an error counter. Every message method ends in writeLine, so turning the flag off
 * silences them all at once. failWith, failWithMessage and logThrowable still raise the error
 * counter whatever the flag says. The many near-identical entry points only forward to one
 * another, and the throw methods at the end throw instead of logging.
 */
package com.spire.pdf.packages;

import java.io.PrintStream;

/**
 * The library's diagnostic log: messages, values and failed checks written as lines to the
 * standard error stream while logging is enabled, with a level and an error count.
 */
public final class Diagnostics2 {
    private static final PrintStream OUT = System.err;
    /**
     * Starts on, so messages appear until a caller turns logging off.
     */
    private static boolean enabled = true;
    private static int logLevel;
    /**
     * Raised by one for each failed check and each logged throwable, even while logging is
     * disabled. setErrorLevel can overwrite it.
     */
    private static int errorLevel;

    private Diagnostics2() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /** The number of failed checks and failures logged so far, unless set otherwise. */
    public static int getErrorLevel() {
        return errorLevel;
    }

    public static void setErrorLevel(int level) {
        errorLevel = level;
    }

    public static void writeLine(String message) {
        if (enabled) {
            OUT.println(message);
        }
    }

    public static void logLine(String message) {
        writeLine(message);
    }

    public static void logMessage(String message) {
        writeLine(message);
    }

    public static void logIf(boolean condition, String message) {
        if (condition) {
            writeLine(message);
        }
    }

    public static void logMessageIf(boolean condition, String message) {
        logIf(condition, message);
    }

    /**
     * The label, when given, comes first: logPair("42", "count") writes "count: 42", and a null
     * label writes just "42".
     */
    public static void logPair(String first, String second) {
        writeLine(second == null ? first : second + ": " + first);
    }

    public static void logPairIf(boolean condition, String first, String second) {
        if (condition) {
            logPair(first, second);
        }
    }

    public static void writeFormatted(String first, String second) {
        logPair(first, second);
    }

    public static void writeFormattedIf(boolean condition, String first, String second) {
        logPairIf(condition, first, second);
    }

    /**
     * String.valueOf turns a null value into the text "null" rather than failing.
     */
    public static void logValue(Object value) {
        writeLine(String.valueOf(value));
    }

    public static void logObject(Object value) {
        logValue(value);
    }

    public static void logValueIf(boolean condition, Object value) {
        if (condition) {
            logValue(value);
        }
    }

    public static void logObjectIf(boolean condition, Object value) {
        logValueIf(condition, value);
    }

    public static void logLabeledValue(Object value, String label) {
        logPair(String.valueOf(value), label);
    }

    public static void logLabeledObject(Object value, String label) {
        logLabeledValue(value, label);
    }

    public static void logLabeledValueIf(boolean condition, Object value, String label) {
        if (condition) {
            logLabeledValue(value, label);
        }
    }

    public static void logLabeledObjectIf(boolean condition, Object value, String label) {
        logLabeledValueIf(condition, value, label);
    }

    public static void logThrowable(Throwable error) {
        // The count goes up before the enabled check, so a failure is counted even when its stack
        // trace is not printed.
        errorLevel++;
        if (enabled) {
            error.printStackTrace(OUT);
        }
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            failWith("Assertion failed.");
        }
    }

    public static void assertOrFail(boolean condition, String message) {
        if (!condition) {
            failWith(message);
        }
    }

    public static void assertMessage(boolean condition, String first, String second) {
        if (!condition) {
            failWithMessage(first, second);
        }
    }

    public static void failWith(String message) {
        errorLevel++;
        writeLine("Fail: " + message);
    }

    public static void failWithMessage(String first, String second) {
        errorLevel++;
        // A null second part is dropped along with its separating space, so failWithMessage("x",
        // null) writes "Fail: x".
        writeLine("Fail: " + first + (second == null ? "" : " " + second));
    }

    /**
     * Always throws an IllegalStateException, so nothing after the call runs.
     */
    public static void throwUnreachable() {
        throw new IllegalStateException("Unreachable code reached.");
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwInvalidState() {
        throw new IllegalStateException();
    }

    public static void throwInternal() {
        throw new InternalError();
    }
}
