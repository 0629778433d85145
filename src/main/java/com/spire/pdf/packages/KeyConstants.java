/*
 * Groups an int key, thirteen ObjectIdentifier2 constants and static helpers: base-64 conversion
 * through java.util.Base64, plus four string methods that return their argument unchanged. KEY_2
 * to KEY_6 branch from PdfStringConstants sources, and KEY_7 to KEY_11 branch from KEY_6.
 */
package com.spire.pdf.packages;

public interface KeyConstants {

    /** The eexec encryption key of a Type 1 font program's private part (Adobe Type 1 Font Format, 7.2). */
    int KEY = 55665;

    ObjectIdentifier2 KEY_1 = new ObjectIdentifier2(TextContext.decode(""));
    ObjectIdentifier2 KEY_2 = PdfStringConstants.SOURCE_A.branch("");
    ObjectIdentifier2 KEY_3 = PdfStringConstants.SOURCE_A.branch(ErrorMessages12.decode(""));
    ObjectIdentifier2 KEY_4 = PdfStringConstants.SOURCE_A.branch(TextContext.decode(""));
    ObjectIdentifier2 KEY_5 = PdfStringConstants.SOURCE_B.branch(ErrorMessages12.decode(""));
    ObjectIdentifier2 KEY_6 = PdfStringConstants.SOURCE_C.branch(TextContext.decode(""));
    /**
     * These five depend on KEY_6, which is declared above them; interface fields initialize in
     * textual order.
     */
    ObjectIdentifier2 KEY_7 = KEY_6.branch("");
    ObjectIdentifier2 KEY_8 = KEY_6.branch("");
    ObjectIdentifier2 KEY_9 = KEY_6.branch(ErrorMessages12.decode(""));
    ObjectIdentifier2 KEY_10 = KEY_6.branch("");
    ObjectIdentifier2 KEY_11 = KEY_6.branch(TextContext.decode(""));
    ObjectIdentifier2 KEY_12 = new ObjectIdentifier2(ErrorMessages12.decode(""));
    ObjectIdentifier2 KEY_13 = new ObjectIdentifier2(TextContext.decode(""));

    /** The base-64 encoding of the bytes, as ASCII bytes. */
    public static byte[] encode(byte[] data) {
        // Uses the basic encoder, which pads the output and inserts no line breaks.
        return java.util.Base64.getEncoder().encode(data);
    }

    /** Decodes a base-64 body (whitespace already removed). */
    public static byte[] parseKey(String text) {
        // The basic decoder throws IllegalArgumentException on any character outside the alphabet,
        // whitespace included.
        return java.util.Base64.getDecoder().decode(text);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }

    public static String decodeKey(String value) {
        return value;
    }
}
