/*
 * Holds a bounding box and a line width, and provides a decoder that XORs a string's characters
 * with two alternating keys.
 */
package com.spire.pdf.packages;

public class StyleHolder {

    public BoundingBox2 transform;

    public double lineWidth;

    public static String decodeString(Object o) {

        // The argument must be a String, or the cast throws ClassCastException.
        String source = (String) o;
        int length = source.length();
        char[] data = new char[length];
        int i = length - 1;
        // walk from the end, alternating the two xor keys
        while (i >= 0) {
            data[i] = (char) (source.charAt(i) ^ 0x71);
            i--;
            if (i < 0)
                break;
            data[i] = (char) (source.charAt(i) ^ 0xd);
            i--;
        }
        return new String(data);
    }

}
