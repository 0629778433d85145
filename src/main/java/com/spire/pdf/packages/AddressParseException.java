package com.spire.pdf.packages;

/**
 * Thrown when the text of a value (a date, an address, a number) is not in the form that its
 * parser expects.
 */
public class AddressParseException extends RuntimeException {
    public AddressParseException() {
        super("Input string was not in a correct format.");
    }

    public AddressParseException(String message) {
        super(message);
    }

    public AddressParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
