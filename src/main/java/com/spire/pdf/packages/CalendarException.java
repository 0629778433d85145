package com.spire.pdf.packages;

/**
 * Thrown when an argument is outside the range of values that a method accepts.
 */
public class CalendarException extends ArgumentException {
    private static final String MESSAGE = "Specified argument was out of the range of valid values.";

    private Object actualValue;

    public CalendarException() {
        super(MESSAGE);
    }

    public CalendarException(String paramName) {
        super(MESSAGE, paramName);
    }

    public CalendarException(String paramName, String message) {
        super(message, paramName);
    }

    /** An exception with a message and the exception that caused it. */
    public CalendarException(String message, Throwable cause) {
        super(message, cause);
    }

    public CalendarException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return actualValue == null ? message : message + "\nActual value was " + actualValue + ".";
    }
}
