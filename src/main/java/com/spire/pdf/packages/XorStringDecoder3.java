/*
 * Reverses an alternating XOR over a string's characters, from last to first: 0x5B on the last
 * character, 0x2E on the one before it, and so on.
 */
package com.spire.pdf.packages;

public abstract class XorStringDecoder3 {
    public static String decode(Object value) {
        String s = (String) value;
        char[] out = new char[s.length()];
        int i = out.length;
        while (--i >= 0) {
            out[i] = (char) (s.charAt(i) ^ 0x5B);
            if (--i < 0) break;
            out[i] = (char) (s.charAt(i) ^ 0x2E);
        }
        return new String(out);
    }
}
