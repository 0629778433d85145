package com.spire.pdf.packages;

/** The library's diagnostic log: lines written to the error stream, indented by nesting level. */
public final class ErrorLog {

    private static final String INDENT = "    ";
    private static int level;

    private ErrorLog() {
    }

    public static synchronized void writeLine(String message) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < level; i++) {
            line.append(INDENT);
        }
        System.err.println(line.append(message));
    }

    public static synchronized void indent() {
        level++;
    }

    public static synchronized void unindent() {
        if (level > 0) {
            level--;
        }
    }

    /** Writes the exception and its cause chain, one line each. */
    public static synchronized void writeException(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            writeLine(t.toString());
        }
    }
}
