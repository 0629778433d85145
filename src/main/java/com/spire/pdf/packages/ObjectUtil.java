/*
 * Static helpers for hashing several values, null-tolerant equality and a character XOR, plus a
 * decoder that returns its input.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class ObjectUtil {

    public static int hashAll(Object... valueArray)
    {
        // Arrays.hashCode gives an order-sensitive hash of the varargs array, with null elements
        // hashing as 0.
        return Arrays.hashCode(valueArray);
    }


    public static boolean objectsEqual(Object a, Object b)
    {
        // True for the same reference, including both null; otherwise a non-null a decides through
        // equals, and a null a with a non-null b gives false.
        return (a == b) || ((a != null) && a.equals(b));
    }

    public static String xorReverseString(Object input) {
        String str = (String) input;
        int length = str.length();
        char[] chars = new char[length];
        // Walks backward from the last character: that one and every second one before it are
        // XORed with 54, the others with 123.
        int i = length - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            int j = i - 1;
            chars[i] = (char) (str.charAt(i) ^ 54);
            if (j < 0) {
                break;
            }
            i = j - 1;
            chars[j] = (char) (str.charAt(j) ^ 123);
        }

        return new String(chars);
    }

    // a hidden string stays hidden: it is handed back as it is
    public static String decodeString(String value) {
        return value;
    }
}
