package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A table kept under one name for two readers. A bitmap font keeps its glyphs here, each under
 * its character in {@link #entries}. A Word paragraph's properties keep the frame the paragraph
 * is positioned in here: its left and top offsets and its width and height, in points, read from
 * the paragraph's frame property modifiers. For a font file's builders it makes the builder of
 * the glyph table (glyf).
 */
public class GlyphTable {
    /** sprmPDxaAbs, sprmPDyaAbs, sprmPDxaWidth and sprmPWHeightAbs of a Word binary document. */
    private static final int FRAME_LEFT = 0x8418;
    private static final int FRAME_TOP = 0x8419;
    private static final int FRAME_WIDTH = 0x841A;
    private static final int FRAME_HEIGHT = 0x442B;

    public GlyphRecord[] glyphs;
    public Hashtable entries;

    private LengthValue left;
    private LengthValue top;
    private LengthValue width;
    private LengthValue height;

    public static String unscramble(String value) {
        return value;
    }

    /** The builder of a font file's glyph table (glyf) over the table's data. */
    public static GlyphDataBuilder create(PageContext header, ByteBuffer3 data) {
        return new GlyphDataBuilder(header, data);
    }

    /** Builds the glyph table of a font file from its data; the glyphs are read from it as they stand. */
    public static final class GlyphDataBuilder extends LazyCachedSource<CellCollection> {
        public GlyphDataBuilder(PageContext header, ByteBuffer3 data) {
            super(header, data);
        }

        @Override
        public CellCollection createItem(AnnotationSettings data) {
            return new CellCollection(getSettings(), data, null);
        }
    }

    /** Takes the property if it places the paragraph's frame; tells whether it did. */
    public boolean readProperty(TaggedValue property) {
        switch (property.getHeader().getValue() & 0xFFFF) {
            case FRAME_LEFT:
                this.left = new LengthValue(BigEndianReader.bytesToIntAt(property.getContent(), 0) / 20f, ColorSpaces.DEFAULT);
                return true;
            case FRAME_TOP:
                this.top = new LengthValue(BigEndianReader.bytesToIntAt(property.getContent(), 0) / 20f, ColorSpaces.DEFAULT);
                return true;
            case FRAME_WIDTH:
                this.width = new LengthValue(BigEndianReader.bytesToIntAt(property.getContent(), 0) / 20f, ColorSpaces.DEFAULT);
                return true;
            case FRAME_HEIGHT:
                // The high bit tells an at-least height from an exact one; the rest is the height.
                this.height = new LengthValue((BigEndianReader.bytesToIntAt(property.getContent(), 0) & 0x7FFF) / 20f, ColorSpaces.DEFAULT);
                return true;
            default:
                return false;
        }
    }

    public LengthValue getLeft() {
        return this.left;
    }

    public LengthValue getTop() {
        return this.top;
    }

    public LengthValue getWidth() {
        return this.width;
    }

    public LengthValue getHeight() {
        return this.height;
    }
}
