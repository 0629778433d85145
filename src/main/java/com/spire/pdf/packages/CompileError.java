package com.spire.pdf.packages;

/**
 * An error in a stylesheet, found while it is compiled or run: it carries its message, the
 * exception that caused it, the source node it was found at, and, once known, a description of
 * the place in the stylesheet, which its message then ends with.
 */
public class CompileError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final Object source;
    private String location;

    public CompileError(String message, Throwable cause) {
        this(message, cause, null);
    }

    public CompileError(String message, Throwable cause, Object source) {
        super(message, cause);
        this.source = source;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return location == null ? message : message + " " + location;
    }
}
