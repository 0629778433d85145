/*
 * An unchecked exception whose no-argument and PrintStream constructors print where the object was
 * created, to standard error by default, rather than setting a message. They print the class name
 * and method name, then a note for a native method, a note when no file name is known, or the file
 * name followed by the line number when it is not negative. The labels come from the
 * StackTraceLabels and StackTraceLocationLabels lookups. The other constructors pass message and
 * cause straight to RuntimeException.
 */
package com.spire.pdf.packages;

import java.io.PrintStream;

@SuppressWarnings("UseOfSystemOutOrSystemErr")
public class PrintedRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;


    public PrintedRuntimeException() {
        this(System.err);
    }

    public PrintedRuntimeException(PrintStream stream) {
        stream.println(StackTraceLabels.decode(""));

        // Reads the top frame of the trace recorded when this object was created.
        StackTraceElement stackTrace = getStackTrace()[0];
        stream.println(StackTraceLocationLabels.decode("") + stackTrace.getClassName());
        stream.println(StackTraceLabels.decode("") + stackTrace.getMethodName());
        stream.print(StackTraceLocationLabels.decode(""));

        if (stackTrace.isNativeMethod()) {

            stream.println(StackTraceLabels.decode(""));
        } else {
            String fileName = stackTrace.getFileName();
            if (fileName == null) {
                stream.println(StackTraceLocationLabels.decode(""));

            } else {
                int lineNumber = stackTrace.getLineNumber();
                stream.print(StackTraceLabels.decode(""));

                stream.print(fileName);
                stream.print("");

                // StackTraceElement gives a negative line number when none is known, so then only
                // the file name is printed.
                if (lineNumber >= 0) {
                    stream.print(StackTraceLocationLabels.decode(""));

                    stream.print(lineNumber);
                }
                stream.println();
            }
        }
    }

    public PrintedRuntimeException(String message) {
        super(message);
    }

    public PrintedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public PrintedRuntimeException(Throwable cause) {
        super(cause);
    }
}
