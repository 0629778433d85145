package com.spire.pdf.packages;

/**
 * A subtable of a font's character map (cmap): the platform and encoding its table record
 * names, and the glyph it maps each character code to, read from the subtable's bytes. A
 * subclass reads its format.
 */
public abstract class EntryItem extends AbstractRangeSource {
    private final CmapKey key;

    protected EntryItem(AnnotationSettings data, CmapKey key) {
        super(data);
        this.key = key;
    }

    /** The encoding the subtable's record names (as Unicode BMP or symbol). */
    public int getEncodingId() {
        return this.key.getEncodingId();
    }

    /** The glyph the character code maps to; 0 where the subtable does not map it. */
    public abstract int getGlyphId(int codePoint);
}
