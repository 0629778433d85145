package com.spire.pdf.packages;

/**
 * Base of the fax (CCITT) decoders that loop over a strip's rows coded in one dimension without
 * end-of-line codes, each row starting on a byte boundary, in the words those decoders use: the
 * reader over the strip's rows (whether one is left, whether the current one is complete, going
 * on to the next), the writer whose flush brings the strip's bits to the next byte boundary, the
 * start of each row and the decoding of a row's pixels.
 */
public abstract class DecodeLoop extends ScanlineBase {
    /** The rows of the strip. */
    protected final RowReader reader = new RowReader();
    /** The bits of the strip, as rows start on byte boundaries. */
    protected final RowWriter writer = new RowWriter();

    protected DecodeLoop(int width, Decoder decoder, Stream stream, ColorPair colors, Rectangle region) {
        super(width, decoder, stream, colors, region, false, false);
    }

    /** Decodes the rows of the strip the cursor was set at. */
    @Override
    public abstract void process();

    @Override
    public void processAll() {
        process();
    }

    /** Readies the row the reader has gone on to. */
    public void processCurrent() {
        startRow();
    }

    /** Decodes the pixels of the current row. */
    public void emit() {
        processPixels();
    }

    /** The rows of the strip. */
    public final class RowReader {
        public boolean hasNext() {
            return cursor.hasMore();
        }

        /** Whether the current row is complete, so that the next one starts. */
        public boolean isReady() {
            return cursor.isRowEnd();
        }

        public void advance() {
            cursor.advanceRow();
        }
    }

    /** The bits of the strip. */
    public final class RowWriter {
        /** Skips the bits left to the next byte boundary, where the next row starts. */
        public void flush() {
            source.alignToByte();
        }
    }
}
