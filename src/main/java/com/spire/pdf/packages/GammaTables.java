package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is. It also keeps the shared device colour spaces once the
 * colour-space factory has made them.
 */
public class GammaTables {

    public static LabColorSpace2 deviceGray;

    public static LabColorSpace2 deviceRgb;

    public static String decodeValue(String value) {
        return value;
    }

    public static String xorReverseString(String value) {
        return value;
    }
}
