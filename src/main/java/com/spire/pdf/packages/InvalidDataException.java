package com.spire.pdf.packages;

/**
 * Thrown when compressed or encoded data breaks the rules of its format.
 */
public class InvalidDataException extends RuntimeException {
    private final String paramName;

    public InvalidDataException(String message) {
        super(message);
        this.paramName = null;
    }

    /** The data that was bad (empty where it has no name) and what was wrong with it. */
    public InvalidDataException(String paramName, String message) {
        super(message);
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }
}
