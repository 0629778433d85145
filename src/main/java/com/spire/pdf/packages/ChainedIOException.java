/*
 * An IOException that keeps an optional Exception cause in its own field and reports it through
 * getCause. It also carries a static routine that maps one string to another character by
 * character.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ChainedIOException extends IOException {
    public Exception cause;

    public ChainedIOException(String str) {
        super(str);
    }

    public ChainedIOException(String str, Exception ex) {
        super(str);
        this.cause = ex;
    }

    public Exception getSourceException() {
        return this.cause;
    }

    @Override
    public Throwable getCause() {
        // Returns the stored field, not the cause Throwable tracks itself, so it is null after the
        // message-only constructor.
        return this.cause;
    }

    /**
     * Walks from the last character backwards, XOR-ing positions alternately with 0x5c and 50,
     * starting with 0x5c at the end. The length never changes, and a non-String argument fails the
     * cast.
     */
    public static String decodeString(Object obj) {
        String s = (String) obj;
        int length = s.length();
        char[] cArr = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int i2 = i - 1;
            cArr[i] = (char) (charAt ^ 0x5c);
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            cArr[i2] = (char) (s.charAt(i2) ^ 50);
        }
        return new String(cArr);
    }
}
