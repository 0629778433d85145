package com.spire.pdf.packages;

/**
 * Thrown when compressed or encoded data breaks the rules of its format; one of the library's
 * exceptions, as the .NET type it stands for is a SystemException.
 */
public class InvalidDataException extends com.spire.ms.System.Exception {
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
}
