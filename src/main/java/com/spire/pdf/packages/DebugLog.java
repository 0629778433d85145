/*
 * Static logging and assertion helpers. All plain text ends up in writeLine, which hands the
 * string to Logger.write. Throwables go through reportThrowable, using the mode fixed in the
 * static block. Many methods come in pairs, where the ...If form forwards only when its flag is
 * true. The enabled flag gates only debug and trace; every other method writes regardless. The
 * assert and fail methods throw AssertionError themselves, so they fire whether or not JVM
 * assertions are turned on.
 */
package com.spire.pdf.packages;

public class DebugLog
{
    /**
     * Read only by debug, trace and isEnabled; starts out true.
     */
    private static boolean enabled;
    private static int logLevel;
    private static int errorLevel;
    /**
     * Set to LOG by the static block and passed to reportThrowable on every logThrowable call.
     */
    private static ReportMode reportMode;
    /**
     * Formatter passed to Logger.logFormatted on each logFormatted call.
     */
    private static final StringFormatter logger;

    static {
        enabled = true;
        logLevel = 0;
        errorLevel = 0;
        reportMode = ReportMode.LOG;
        logger = new DefaultFormatter();
    }

    public static void logFormatted(String format, Object... args)
    {
        Logger.logFormatted(logger, format, args);
    }

    public static void logIf(boolean flag, String message) {
        if (flag) {
            logLine(message);
        }
    }

    public static void logLine(String message) {
        writeLine(message);
    }

    public static void logMessageIf(boolean flag, String message) {
        if (flag)
        {
            logMessage(message);
        }
    }

    public static void logMessage(String message)
    {
        writeLine(message);
    }

    /** Writes an informational message to the log. */
    public static void logInfo(String message)
    {
        logMessage(message);
    }

    /**
     * Returns the class name of the method that called this one.
     */
    public static String callerClassName()
    {
        Throwable trace = new Throwable();
        StackTraceElement[] stack = trace.getStackTrace();
        // Index 0 of the trace is this method itself, so index 1 is its direct caller; a call
        // routed through another helper would report that helper's class instead.
        StackTraceElement caller = stack[1];
        String callerClassName = caller.getClassName();
        return callerClassName;
    }

    public static void throwUnreachable()
    {
        throw new NotImplementedException();
    }
    public static void throwInvalidState()
    {
        throw new NotImplementedException();
    }
    public static void throwUnsupported()
    {
        throw new NotImplementedException();
    }
    public static void throwInternal()
    {
        throw new NotImplementedException();
    }

    public static void setLogLevel(int level)
    {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setErrorLevel(int level)
    {
        errorLevel = level;
    }

    public static int getErrorLevel() {
        return errorLevel;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void setEnabled(boolean value)
    {
        enabled = value;
    }

    public static void logObjectIf(boolean flag, Object item)
    {
        if (flag)
        {
            logObject(item);
        }
    }

    public static void logObject(Object item)
    {
        // Throwables go to reportThrowable so the report mode decides how they appear; anything
        // else is written via toString, which throws NullPointerException for a null item.
        if (item instanceof Throwable)
        {
            logThrowable((Throwable)item);
        }
        else
        {
            writeLine(item.toString());
        }
    }

    public static void writeLine(String str)
    {
        Logger.write(str);
    }

    public static void logPairIf(boolean flag, String label, String value) {
        if (flag)
        {
            logPair(label, value);
        }
    }

    public static void logPair(String label, String value)
    {
        StringBuilder sb = new StringBuilder();
        // The value comes first with the decoded suffix after it on one line; the label is then
        // written as a second line, below the value.
        sb.insert(0, value);
        sb.append(StringDecoder.decodeString(""));
        logLine(sb.toString());
        logMessage(label);
    }

    public static void logLabeledObjectIf(boolean flag, Object value, String label)
    {
        if (flag)
        {
            logLabeledObject(value, label);
        }
    }

    public static void logLabeledObject(Object value, String label)
    {
        StringBuilder sb = new StringBuilder();
        // Label plus decoded suffix form one line; the object follows through logObject, so a
        // Throwable value is reported rather than just printed.
        sb.insert(0, label);
        sb.append(DecodingWrapper.decodeString(""));
        logLine(sb.toString());
        logObject(value);
    }

    public static void logThrowable(Throwable throwable)
    {
        reportThrowable(throwable, reportMode);
    }

    public static void logValueIf(boolean flag, Object value)
    {
        if (flag)
        {
            logValue(value);
        }
    }

    public static void logValue(Object value)
    {
        String text = value.toString();
        writeLine(text);
    }

    public static void logLabeledValueIf(boolean flag, Object value, String label)
    {
        if (flag)
        {
            logLabeledValue(value, label);
        }
    }

    public static void logLabeledValue(Object value, String label)
    {
        String text = DecodingWrapper.decodeString("");
        // The decoded template is filled with the label first and the value's text second.
        String formattedText = StringUtils2.format(text, label, value.toString());
        writeLine(formattedText);
    }

    public static void writeFormattedIf(boolean flag, String format, String argsI)
    {
        if (flag)
        {
            writeFormatted(format, argsI);
        }
    }

    public static void writeFormatted(String format, String argsI)
    {
        String text = StringDecoder.decodeString("");
        // The template receives argsI as its first argument and format as its second, the reverse
        // of the parameter order.
        String formattedText = StringUtils2.format(text, argsI, format);
        writeLine(formattedText);
    }

    public static void assertTrue(boolean flag) {
        if (!flag) {
            // Thrown directly rather than through the assert keyword, so it fails even when JVM
            // assertions are disabled.
            throw new AssertionError();
        }
    }

    /** The same check as {@link #assertTrue(boolean)}, under the name the layer comparer uses. */
    public static void check(boolean flag) {
        assertTrue(flag);
    }

    public static void assertOrFail(boolean flag, String message) {
        if (!flag) {
            throw new AssertionError(message);
        }
    }

    public static void assertMessage(boolean flag, String message1, String message2) {
        if (!flag)
        {
            // Joins the two messages with one space, e.g. "index" and "out of range" give "index
            // out of range".
            StringBuilder sb = new StringBuilder();
            sb.insert(0, message1);
            sb.append(" ");
            sb.append(message2);
            throw new AssertionError(sb.toString());
        }
    }

    public static void failWithMessage(String message1, String message2) {
        StringBuilder sb = new StringBuilder();
        sb.insert(0, message1);
        sb.append(" ");
        sb.append(message2);
        throw new AssertionError(sb.toString());
    }

    public static void failWith(String message) {
        throw new AssertionError(message);
    }

    public static void reportThrowable(Throwable throwable, ReportMode reportMode)
    {
        // PRINT writes only the throwable's toString line; LOG passes that text and the throwable
        // itself to Logger; any other mode drops it.
        switch (reportMode)
        {
            case PRINT:
                writeLine(throwable.toString());
                break;
            case LOG:
                Logger.logThrowable(throwable.toString(), throwable);
                break;
            default:
                break;
        }
    }

    /** The name of the value's class, or "null". */
    public static String getTypeName(Object value)
    {
        // For example, a String argument gives "java.lang.String".
        return value == null ? "null" : value.getClass().getName();
    }

    public static String describeType(Object value)
    {
        return getTypeName(value);
    }

    public static String describe(Object value)
    {
        return getTypeName(value);
    }

    public static void log(String message)
    {
        logMessage(message);
    }

    public static void log(String label, String value)
    {
        logPair(label, value);
    }

    /** Logs the bytes, in hex, under the label; "null" where there are none. */
    public static void dump(String label, byte[] data)
    {
        if (data == null)
        {
            logPair(label, "null");
            return;
        }
        // Three characters per byte hold two hex digits plus one separator.
        StringBuilder hex = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++)
        {
            if (i > 0)
            {
                hex.append(' ');
            }
            // Shifting and masking isolate each nibble whatever the sign, so (byte)0xFF becomes
            // "ff" and {0x0A, 0x1F} becomes "0a 1f"; forDigit yields lowercase letters.
            hex.append(Character.forDigit((data[i] >> 4) & 0xF, 16)).append(Character.forDigit(data[i] & 0xF, 16));
        }
        // Through logPair the hex line is written before the label line.
        logPair(label, hex.toString());
    }

    public static void log(String label, long value)
    {
        logPair(label, Long.toString(value));
    }

    public static void log(Exception exception)
    {
        logThrowable(exception);
    }

    public static void write(String message)
    {
        writeLine(message);
    }

    public static void print(String message)
    {
        writeLine(message);
    }

    public static void debug(String message)
    {
        logIf(enabled, message);
    }

    public static void trace(String message, String detail)
    {
        // Arguments swap into logPair's order: detail becomes the label and message the value, so
        // message is written first.
        logPairIf(enabled, detail, message);
    }

    /** Logs where the calling method starts. */
    public static void logStart()
    {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // Guards against a trace shorter than two frames, which the JVM may return; stack[1] is
        // the caller, and its toString includes the method and, where known, the file and line.
        if (stack.length > 1)
        {
            logLine(stack[1].toString());
        }
    }

    public static void logError(Exception exception)
    {
        logThrowable(exception);
    }

    public static void logError(Class<?> source, Exception exception)
    {
        // The source class name goes on its own line before the exception is reported.
        logLine(source.getName());
        logThrowable(exception);
    }

    public static void logException(Exception exception)
    {
        logThrowable(exception);
    }

    public static void logException(java.io.IOException exception)
    {
        logThrowable(exception);
    }

    public static void flush()
    {
        System.out.flush();
        System.err.flush();
    }
}
