package com.spire.pdf.packages;

/**
 * Plain holder of mutable decoder state. It also holds a font's outline text metrics as the
 * font adapters read them: the size of the record, the text metrics, the font box, ascent,
 * descent and line gap, cap and x heights, italic angle, em square and the subscript and
 * superscript sizes.
 */
public final class DecoderState2 {
    /** The text metrics of a font: pitch and family flags, widths, ascent, descent, character range and character set. */
    public static final class TextMetrics {
        public byte flags;
        public int defaultWidth;
        public int maxWidth;
        public int defaultAscent;
        public int defaultDescent;
        public byte firstChar;
        public byte lastChar;
        public byte encodingCode;
    }

    /** A font's bounding box in font units. */
    public static final class FontBox {
        public int xMin;
        public int xMax;
    }

    /** A width and height in font units, such as a subscript or superscript size. */
    public static final class SizePair {
        public int primary;
        public int secondary;
    }

    public long totalSize;
    public TextMetrics history = new TextMetrics();
    public FontBox buffer = new FontBox();
    public int ascent;
    public int descent;
    public int lineGap;
    public int italicAngle;
    public int capHeight;
    public int xHeight;
    public int pdfAscent;
    public int pdfDescent;
    public int unitsPerEm;
    public SizePair literalTable = new SizePair();
    public SizePair italicTable = new SizePair();

    public SectorList sectors = new SectorList();

    public ByteRecord record = new ByteRecord();

    public LongWrapper cursor;

    public LongWrapper first;

    public LongWrapper key;

    public LongWrapper pivot;

    public byte tag;

    public int level;

    public PdfRectangle3 rect = new PdfRectangle3();

    public int limit;
    public long length;

    public long offset;
    public long start;
    public long end;
    public int flags;

    public int width;
    public int height;
    public int depth;
    public int stride;
    public int mask;
    public int shift;
    public long total;
    public long checksum;
    public int slot;

    public long min;
    public long max;
    public long bias;
    public long seed;

    public StateBlock stateA = new StateBlock();
    public StateBlock stateB = new StateBlock();
    public StateBlock stateC = new StateBlock();
    public StateBlock stateD = new StateBlock();
}
