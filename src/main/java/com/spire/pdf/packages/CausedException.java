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

    /**
     * Decodes a string whose characters are XOR-ed with alternating keys.
     *
     * @param enc_msg The encoded string.
     * @return The decoded string.
     */
    public static String decrypt(Object enc_msg) {
        String msg = (String)enc_msg;
        int sublen = msg.length();
        char []res = new char[sublen];
        int j = sublen - 1;
        char c;
        while (j >= 0) {
            c = msg.charAt(j);
            res[j] = (char)(c ^ ((int)'k'));
            if (j == 0) {
                break;
            }

            c = msg.charAt(j - 1);
            res[j - 1] = (char)(c ^ ((int)'T'));
            j -= 2;
        }

        return new String(res);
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
