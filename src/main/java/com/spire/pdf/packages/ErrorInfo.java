/*
 * Holds an error's message, index and arguments, set once in the constructor and only read
 * afterwards.
 */
package com.spire.pdf.packages;

public class ErrorInfo {
    private Object[] arguments;
    private int index;
    private String message;

    public ErrorInfo(Object[] arguments, int index, String message) {
        this.arguments = arguments;
        this.index = index;
        this.message = message;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public Object[] getArguments() {
        return arguments;
    }

    public int getIndex() {
        return index;
    }

    public String getMessage() {
        return message;
    }
}
