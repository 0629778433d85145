/*
 * Holds image settings (a depth, a bit depth limited to 1, 4 or 8, and a ColorPalette) together
 * with two static string helpers.
 */
package com.spire.pdf.packages;

public class ImageParams2 {
    private int depth;

    private ColorPalette stream;
    private int bitDepth = 1;

    // walks the string from its end, alternating two XOR keys
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Characters are handled in pairs from the end. The last character and every second one
        // before it are XORed with 0x13, and the ones in between with 0x63. For length 3, indices
        // 2 and 0 use 0x13 and index 1 uses 0x63.
        int i = length - 1;
        while (i >= 0) {
            char current = text.charAt(i);
            int previous = i - 1;
            chars[i] = (char) (current ^ 0x13);
            if (previous < 0) {
                break;
            }
            i = previous - 1;
            chars[previous] = (char) (text.charAt(previous) ^ 0x63);
        }
        return new String(chars);
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setBitDepth(int bitDepth) {
        // Any other depth throws UnsupportedFeatureException and keeps the previous value, which
        // starts at 1.
        if (!(bitDepth == 1 || bitDepth == 4 || bitDepth == 8)) {
            throw new UnsupportedFeatureException();
        }

        this.bitDepth = bitDepth;
    }

    public int getBitDepth()
    {
        return bitDepth;
    }

    public ColorPalette getStream() {
        return stream;
    }

    public void setStream(ColorPalette stream) {
        this.stream = stream;
    }

    public static String decryptString(String value) {
        return value;
    }
}
