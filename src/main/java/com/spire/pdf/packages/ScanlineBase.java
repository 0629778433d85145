package com.spire.pdf.packages;

/**
 * Base of the fax (CCITT) decoders whose rows are all coded in one dimension, in the words those
 * decoders use: the cursor over the strip's rows, the start of each row (byte-aligned in the
 * coding that pads rows to whole bytes), the end-of-line code due at a row, and the decoding of a
 * row's pixels.
 */
public abstract class ScanlineBase extends StreamDecoderBase {
    /** Where decoding stands in the rows of the strip. */
    protected final StripRowCursor cursor;
    /** Whether each row starts on a byte boundary. */
    private final boolean byteAlignedRows;
    /** The image row being decoded. */
    protected int index;

    public ScanlineBase(int width, Decoder decoder, Stream stream, ColorPair colors, Rectangle region) {
        this(width, decoder, stream, colors, region, true, false);
    }

    protected ScanlineBase(int width, Decoder decoder, Stream stream, ColorPair colors, Rectangle region,
                           boolean endOfLineCodes, boolean byteAlignedRows) {
        super(width, decoder, stream, colors, region, endOfLineCodes);
        this.cursor = this.dataSource;
        this.byteAlignedRows = byteAlignedRows;
    }

    /** Decodes all rows of the strip. */
    public abstract void processAll();

    @Override
    public void process() {
        this.index = cursor.getRow();
        processAll();
    }

    /** Readies the row the cursor has moved on to. */
    public void startRow() {
        this.index = cursor.getRow();
        if (byteAlignedRows) {
            source.alignToByte();
        }
    }

    /** Reads the end-of-line code due before the given row. */
    public FlaggedString flagAt(int row) {
        return nextOperand(paletteAndColorSpace);
    }

    /** Hands a row that could not be read to the error handling. */
    public void skipLabel(String label) {
        applyOperand(label);
    }

    /** Decodes the pixels of the current row. */
    public void processPixels() {
        flushBits();
    }
}
