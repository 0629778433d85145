package com.spire.pdf.packages;

/**
 * Thrown when a barcode's text or settings cannot be encoded. Its static lookups return the
 * library's hidden strings as they are: they stay hidden.
 */
public class BarcodeException extends RuntimeException {
    public BarcodeException(String message) {
        super(message);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }
}
