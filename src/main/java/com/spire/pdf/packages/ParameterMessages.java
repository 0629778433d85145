package com.spire.pdf.packages;

/**
 * Thrown when data can't be encoded; carries its message and cause. Also holds the way back
 * to some hidden strings, which stay hidden: those methods hand back the text they are given, as it is.
 */
public class ParameterMessages extends RuntimeException {

    public ParameterMessages(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
