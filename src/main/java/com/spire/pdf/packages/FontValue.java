package com.spire.pdf.packages;

/**
 * A font's 16-bit encoding code as a font record gives it.
 */
public class FontValue {
    public final short value;

    public FontValue(short value) {
        this.value = value;
    }
}
