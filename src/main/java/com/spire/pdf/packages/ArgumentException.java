/*
 * Carries an optional parameter name, which getMessage appends to the message.
 */
package com.spire.pdf.packages;

/**
 * Thrown when an argument given to a method is not valid.
 */
public class ArgumentException extends com.spire.ms.System.Exception {
    private String paramName;

    public ArgumentException() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (paramName == null || paramName.length() == 0) {
            return message;
        }
        // For the message Value is bad and the name count, this gives Value is bad, a line break,
        // then Parameter name: count; a null or empty name gives the message alone.
        return message + "\nParameter name: " + paramName;
    }
}
