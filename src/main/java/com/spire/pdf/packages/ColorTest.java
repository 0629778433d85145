package com.spire.pdf.packages;

// Tests on packed ARGB colours.
public final class ColorTest {
    private ColorTest() {
    }

    // A colour that is not fully opaque, which a plain one-colour paint can't draw as it is.
    public static boolean isSpecial(int argb) {
        return (argb >>> 24) != 0xFF;
    }
}
