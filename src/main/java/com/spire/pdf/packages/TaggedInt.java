/*
 * Integer tagged with a unit and a signed flag; the flag selects which format string toString
 * uses. Also offers a static helper that rewrites a string by XORing its characters.
 */
package com.spire.pdf.packages;

public class TaggedInt {

    /**
     * Walks backwards from the last character, XORing characters alternately with 40 and 7, so the
     * last character always uses 40. With an odd length, the first character also uses 40.
     */
    public static String decodeString(Object obj) {
        String s = (String) obj;
        int len = s.length();
        char[] chars = new char[len];
        int idx = len - 1;
        while (idx >= 0) {
            int v1 = (int) s.charAt(idx) ^ 40;
            int i1 = idx - 1;
            chars[idx] = (char) v1;
            if (i1 < 0) break;
            chars[i1] = (char) ((int) s.charAt(i1) ^ 7);
            idx = i1 - 1;
        }
        return new String(chars);
    }

    public boolean isSigned() {
        return this.signed;
    }

    public TypeInfo getUnit() {
        return this.unit;
    }

    public int getUnsignedValue() {
        // Keeps only the low 16 bits: a number of -1 gives 65535, and 70000 gives 4464.
        return this.number & 0x0000FFFF;
    }

    public boolean signed;
    public TypeInfo unit;
    public int number;

    @Override
    public String toString() {
        return (this.signed)
                ? StringUtil.format(EncryptionKeySpec.decodeString(""),
                unit, Integer.valueOf(number))
                : StringUtil.format(NameDecoderA.decodeString(""),
                unit, Integer.valueOf(number));
    }
}
