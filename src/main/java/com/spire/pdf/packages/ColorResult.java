package com.spire.pdf.packages;

/**
 * A colour that a style value resolved to, as one ARGB int; the default is
 * transparent black. It also hands back this part's hidden strings, which
 * stay hidden.
 */
public class ColorResult {

    private final int argb;

    public ColorResult() {
        this(0);
    }

    public ColorResult(int argb) {
        this.argb = argb;
    }

    public int toArgb() {
        return this.argb;
    }

    public static String decryptString(String value) {
        return value;
    }
}
