package com.spire.pdf.packages;

/**
 * The failure to build a colour transform with the hints asked for (LabColorSpace2 then
 * builds it without them). It also hands back the library's hidden strings as they are.
 */
public class ErrorMessages3 extends RuntimeException {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
