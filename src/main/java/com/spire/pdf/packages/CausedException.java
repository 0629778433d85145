package com.spire.pdf.packages;

/**
 * An exception with an optional underlying cause.
 */
public class CausedException extends Exception {
    private final Exception cause;

    /**
     * Creates the exception without a cause.
     *
     * @param message The message.
     */
    public CausedException(String message) {
        this(message, null);
    }

    /**
     * Creates the exception with a cause.
     *
     * @param message The message.
     * @param cause The underlying exception.
     */
    public CausedException(String message, Exception cause) {
        super(message);
        this.cause = cause;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decrypt(Object enc_msg) {
        return (String) enc_msg;
    }

    /**
     * Returns the underlying cause.
     *
     * @return The cause, or null.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }
}
