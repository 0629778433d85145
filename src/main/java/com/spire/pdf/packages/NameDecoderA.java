/*
 * Holds helper statics: one undoes an alternating XOR over a string's characters, one boxes a
 * short, and one returns its input unchanged.
 */
package com.spire.pdf.packages;

public class NameDecoderA {
    public static String decodeString(Object object){
        String s = (String) object;
        char[] decodedName = new char[s.length()];
        // Walks from the last character back, XORing it with 109, the one before with 115, and so
        // on; the output has the same length.
        int i = s.length() - 1;
        while (i >= 0) {
            decodedName[i] = (char) (s.charAt(i) ^ 109);
            i--;
            if (i < 0)
                break;
            decodedName[i] = (char) (s.charAt(i) ^ 115);
            i--;
        }
        return new String(decodedName);
    }
        public static Short boxShort(short value) {
            return value;
        }

    // a hidden string stays hidden: it is handed back as it is
    public static String decode(String value) {
        return value;
    }
}
