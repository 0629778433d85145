package com.spire.pdf.packages;

public class OverflowException2 extends OverflowException{
	private static final String OVERFLOW_MESSAGE = "Arithmetic operation resulted in an overflow.";

    /**
     * Initializes a new instance with the default overflow message.
     */
    public OverflowException2() {
        super(OVERFLOW_MESSAGE);
    }

    /**
     * Initializes a new instance with a specified error message.
     *
     * @param message A String that describes the error.
     */
    public OverflowException2(String message) {
        super(message);
    }

    /**
     * Initializes a new instance with a specified error message and a reference to the
     * inner exception that is the cause of this exception.
     *
     * @param message A String that describes the error.
     * @param inner   The exception that is the cause of the current exception, or null.
     */
    public OverflowException2(String message, Throwable inner) {
        super(message, inner);
    }
}
