package com.spire.pdf.packages;

/**
 * Small helpers of colour management: clamping component values, and the
 * four-character signatures of colour spaces and boxes.
 */
public final class ColorMathUtils {

    private ColorMathUtils() {
    }

    public static float clamp01(float value) {
        return value < 0.0f ? 0.0f : (value > 1.0f ? 1.0f : value);
    }

    public static float clampNonNegative(float value) {
        return value < 0.0f ? 0.0f : value;
    }

    /** The four characters a signature packs, high byte first. */
    public static String getLabel(int signature) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            chars[i] = (char) ((signature >>> (24 - 8 * i)) & 0xFF);
        }
        return new String(chars);
    }

    /** A code as its hexadecimal number, for a message. */
    public static String describeCode(int code) {
        return "0x" + Integer.toHexString(code).toUpperCase();
    }

    /**
     * Whether the value is 1 within half a step of the 8.8 fixed-point form gamma values are
     * stored in (so a stored gamma of exactly 1 makes a linear curve).
     */
    public static boolean isOne(float value) {
        return Math.abs(value - 1.0F) < 1.0F / 512.0F;
    }

    /** Whether two connection spaces meet in a chain: the same, or of one group (XYZ and Lab, CMYK and 4CLR). */
    public static boolean isSameType(long key, int space) {
        return MathUtil4.isSameType(key, space);
    }

    /** The number of components of a colour space given by its ICC signature. */
    public static int componentCount(int space) {
        switch (getLabel(space)) {
            case "GRAY":
                return 1;
            case "CMYK":
                return 4;
            case "XYZ ":
            case "Lab ":
            case "Luv ":
            case "YCbr":
            case "Yxy ":
            case "RGB ":
            case "HSV ":
            case "HLS ":
            case "CMY ":
                return 3;
            default:
                String label = getLabel(space);
                if (label.endsWith("CLR")) {
                    return Character.digit(label.charAt(0), 16);
                }
                throw new IllegalArgumentException(describeCode(space));
        }
    }
}
