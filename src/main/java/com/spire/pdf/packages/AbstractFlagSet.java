/*
 * Declares five abstract boolean states and two int values for subclasses to supply, plus a static
 * helper that restores text by XOR-ing each character.
 */
package com.spire.pdf.packages;

public abstract class AbstractFlagSet {

    public abstract boolean isChecked();
    public abstract int getKind();
    public abstract boolean isEnabled();
    public abstract int getValue();
    public abstract boolean isVisible();
    public abstract boolean isSelected();
    public abstract boolean isLocked();

    // Characters are XOR-ed from the end, alternating between two keys.
    public static String decode(Object x) {
        String s = (String) x;
        int l = s.length();
        char[] out = new char[l];
        int i = l - 1;
        while (i >= 0) {
            out[i] = (char) (s.charAt(i) ^ 0x60);
            // With an odd length the loop ends here, so a length of 3 uses the first key at
            // indices 2 and 0 and the second key at index 1.
            if (--i < 0) {
                break;
            }
            out[i] = (char) (s.charAt(i) ^ 0x78);
            i--;
        }
        return new String(out);
    }
}
