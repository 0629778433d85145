package com.spire.pdf.packages;

/**
 * The key of a kerning pair: the glyph on the left and the glyph on the right; two keys of the
 * same glyphs are equal.
 */
public final class KerningKey {
    private final int left;
    private final int right;

    public KerningKey(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KerningKey)) {
            return false;
        }
        KerningKey other = (KerningKey) obj;
        return left == other.left && right == other.right;
    }

    @Override
    public int hashCode() {
        return left * 31 + right;
    }
}
