/*
 * Abstract base for values that carry a BoundsConstants fixed at construction and must supply
 * their own toString; it also offers the static decodeString helper.
 */
package com.spire.pdf.packages;

public abstract class ValueBase {
    private BoundsConstants parent;

    public ValueBase(BoundsConstants parent) {
        this.parent = parent;
    }

    // Undoes the XOR masking of embedded strings, alternating two keys from the last character backwards.
    public static String decodeString(Object s) {
        String str = (String) s;
        int length = str.length();
        char[] cs = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char charAt = str.charAt(index);
            int next = index - 1;
            cs[index] = (char) (charAt ^ 0x69);
            if (next < 0) {
                break;
            }
            index = next - 1;
            cs[next] = (char) (str.charAt(next) ^ 0x2e);
        }
        return new String(cs);
    }

    @Override
    public abstract String toString();

    public BoundsConstants getParent() {
        return this.parent;
    }
}
