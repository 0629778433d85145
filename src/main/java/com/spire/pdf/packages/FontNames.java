/*
 * Holds object-identifier constants, each built from a string passed through one of two decoder
 * classes, plus a static helper that hands its argument back unchanged.
 */
package com.spire.pdf.packages;

public interface FontNames {
    ObjectIdentifier2 fontNameA = new ObjectIdentifier2(GroupParameterSpec.decodeString(""));
    ObjectIdentifier2 fontNameB = new ObjectIdentifier2(StringDecoderB7.decodeString(""));
    ObjectIdentifier2 fontNameC = new ObjectIdentifier2(GroupParameterSpec.decodeString(""));
    ObjectIdentifier2 fontNameD = new ObjectIdentifier2(StringDecoderB7.decodeString(""));
    ObjectIdentifier2 fontNameE = new ObjectIdentifier2(GroupParameterSpec.decodeString(""));
    ObjectIdentifier2 fontNameF = new ObjectIdentifier2(StringDecoderB7.decodeString(""));
    ObjectIdentifier2 fontNameG = new ObjectIdentifier2(GroupParameterSpec.decodeString(""));

    /**
     * Performs no decoding: it returns the same reference it receives, so a null argument gives
     * null.
     */
    public static String decode(String value) {
        return value;
    }
}
