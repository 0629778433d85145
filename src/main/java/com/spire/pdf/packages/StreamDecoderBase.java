package com.spire.pdf.packages;

/**
 * Base of the fax (CCITT) decoders of TIFF strips. For each strip that holds rows of the region it
 * selects the strip's bits, sets the row cursor at the strip's first row and lets the subclass
 * decode the rows; the pixels of the region come out of the row buffer. It gives the steps the
 * codings share: reading the end-of-line code due before a row (fill bits may pad it), and
 * decoding a row coded in one dimension (ITU-T T.4: runs of white and black in turn, each a
 * terminating code after any make-up codes). A code that can't be read is handed to the error
 * handling of {@link ReferenceHandler}.
 */
public abstract class StreamDecoderBase extends ReferenceHandler implements PixelDecoder {
    /** The width of the image's rows. */
    protected final int width;
    /** Where decoding stands in the rows of the strip. */
    protected final StripRowCursor dataSource;
    /** The bits of the strip. */
    protected final Decoder paletteAndColorSpace;

    public StreamDecoderBase(int width, Decoder decoder, Stream stream, ColorPair colors, Rectangle region) {
        this(width, decoder, stream, colors, region, true);
    }

    protected StreamDecoderBase(int width, Decoder decoder, Stream stream, ColorPair colors, Rectangle region,
                                boolean endOfLineCodes) {
        super(decoder, stream, colors);
        this.width = width;
        this.dataSource = new StripRowCursor(stream, endOfLineCodes);
        this.paletteAndColorSpace = decoder;
    }

    /** Decodes the rows of the strip the cursor was set at. */
    public abstract void process();

    @Override
    public int[] decode(Rectangle region) {
        int row = Math.max(region.getTop(), 0);
        while (row < region.getBottom()) {
            int start = source.getStartRow(row);
            int end = source.getRowOffset(row);
            if (end <= row) {
                break;
            }
            dataSource.begin(start, end);
            process();
            if (buffer.isRowComplete()) {
                buffer.nextRow();
            }
            row = end;
        }
        return buffer.getPixels();
    }

    /**
     * Reads the end-of-line code due before a row: eleven zero bits and a one, after any fill bits.
     * A row without one is read as it is; the result is inactive, with the reason, only when the
     * strip has no bits left.
     */
    public FlaggedString nextOperand(Decoder bits) {
        FlaggedString result = new FlaggedString();
        if (!bits.hasMore()) {
            result.active = false;
            result.label = "the data of strip " + bits.getCode() + " ends before row " + dataSource.getRow();
            return result;
        }
        int code = bits.readBits(12);
        if (code == 1) {
            bits.skip(12);
        } else if (code == 0) {
            while (bits.hasMore() && bits.readBits(1) == 0) {
                bits.skip(1);
            }
            bits.skip(1);
        }
        result.active = true;
        return result;
    }

    /** Whether the row just begun is the first of its strip, which has no reference line. */
    public boolean handleBoundary() {
        return dataSource.atStripStart();
    }

    /** Decodes the current row, coded in one dimension, up to its end. */
    public void flushBits() {
        while (!buffer.isRowComplete()) {
            if (!decodeRun() && !buffer.isRowComplete()) {
                // The error handling filled what it could; go on after one more pixel at least.
                applyOperand("no run code at column " + buffer.position() + " of row " + dataSource.getRow());
            }
        }
    }

    // One run of the current colour: make-up codes, then the terminating code.
    private boolean decodeRun() {
        boolean black = buffer.getColor() == 1;
        int[] codes = black ? Tables.getBlackCodes() : Tables.getWhiteCodes();
        int maxLength = black ? 13 : 12;
        int run = 0;
        while (true) {
            if (!source.hasMore()) {
                return false;
            }
            Command action = Command.lookup(codes, source.readBits(maxLength));
            source.skipBits(action.getLength() & 255);
            switch (action.getType()) {
                case 7:
                case 8:
                    run += action.getValue();
                    buffer.addRun(run);
                    buffer.toggleColor();
                    return true;
                case 9:
                case 10:
                case 11:
                    run += action.getValue();
                    break;
                default:
                    return false;
            }
        }
    }
}
