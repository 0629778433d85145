/*
 * Holds a 256-entry int table that is read by unsigned byte value. It also has a static helper
 * that maps a String's characters by XOR with two constants in turn.
 */
package com.spire.pdf.packages;

public abstract class ByteLookupTable {
    public int[] lookupTable = new int[256];

    public ByteLookupTable() {
    }

    /**
     * Masking with 255 turns a signed byte into 0..255, so byte -1 reads entry 255 rather than
     * failing with a negative index.
     */
    public int lookup(byte bv) {
        return this.lookupTable[bv & 255];
    }
    /**
     * Works from the last character back: the last one is XORed with 77, the one before it with
     * 118, and so on in turn. An empty string gives an empty string.
     */
    public static String decodeText(Object text) {
        String str = (String)text;
        int num = str.length();
        char[] chars = new char[num];
        num--;

        while (num >= 0) {
            char c = str.charAt(num);
            int prev = num - 1;
            chars[num] = (char)(c ^ 77);
            if (prev < 0) {
                break;
            }

            num = prev - 1;
            chars[prev] = (char)(str.charAt(prev) ^ 118);
        }

        return new String(chars);
    }
}
