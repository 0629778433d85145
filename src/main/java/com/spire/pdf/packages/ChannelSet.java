package com.spire.pdf.packages;

/**
 * A glyph class definition table read from the font data (OpenType ClassDef, format 1 or 2),
 * starting at the given offset of its slice.
 */
public class ChannelSet extends ChannelData {
    private static final int FIELD_SIZE = 2;

    /** The table's format: 1 for a class array from a start glyph, 2 for class ranges. */
    public final int index;
    private final boolean lazy;

    public ChannelSet(AnnotationSettings data, int offset, boolean lazy) {
        super(data);
        setOffset(offset);
        this.lazy = lazy;
        this.index = data.readUShort(offset);
    }

    /** Format 1: the start glyph as the header field, then the count and the class values. */
    public LeafTree requireLeft() {
        if (index != 1) {
            throw new IllegalArgumentException(String.valueOf(index));
        }
        return new LeafTree(getSequence(), getOffset() + FIELD_SIZE, lazy);
    }

    /** Format 2: the count, then the ranges of glyphs (first, last, class). */
    public CompositeGlyphList requireRight() {
        if (index != 2) {
            throw new IllegalArgumentException(String.valueOf(index));
        }
        return new CompositeGlyphList(getSequence(), getOffset() + FIELD_SIZE, lazy);
    }
}
