/*
 * Abstract accessors for an element's layout, appearance and state, plus a static helper that
 * transforms a string by XOR.
 */
package com.spire.pdf.packages;

public abstract class DocumentElementBase {
    public static String xorText(Object o) {
        // The argument must be a String; any other type throws ClassCastException.
        String s = (String) o;
        char[] chars = new char[s.length()];
        // Working backward from the last character, characters alternate XOR 0x4d and 0x67. For
        // length 3, indexes 2 and 0 use 0x4d and index 1 uses 0x67, so the pattern depends on
        // whether the length is odd or even. Applying the helper twice restores the input.
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (s.charAt(i) ^ 0x4d);
            if (--i >= 0) {
                chars[i] = (char) (s.charAt(i) ^ 0x67);
            }
        }
        return new String(chars);
    }

    public abstract ReadOnlyList2 getBorder();

    public abstract AbstractFlagSet getColor();

    public abstract ElementSize getSize();

    public abstract ReadOnlyKcCollection getPosition();

    public abstract ReadOnlyList getStyle();

    public abstract String getLabel();

    public abstract boolean isEnabled();

    public abstract boolean isHidden();

    public abstract ElementMargin getMargin();

    public abstract ItemCollection4 getLeftBound();

    public abstract ItemCollection4 getRightBound();

    public abstract ItemCollection4 getTopBound();
}
