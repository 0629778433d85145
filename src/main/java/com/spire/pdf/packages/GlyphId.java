package com.spire.pdf.packages;

/**
 * The index of a glyph in its font, used as the key of its record.
 */
public class GlyphId {
    private final int value;

    public GlyphId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GlyphId && ((GlyphId) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
