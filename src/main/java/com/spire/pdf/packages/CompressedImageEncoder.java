package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The CCITT fax filter of the PDF output (CCITTFaxDecode) for the bilevel samples the image
 * writer hands it, a bit a pixel, rows padded to whole bytes, 0 black and 1 white (BlackIs1
 * false). The compressed kind codes them two-dimensionally as ITU-T T.6 gives it (Group 4,
 * K -1); its other kind one-dimensionally, the modified Huffman coding of ITU-T T.4 (Group 3,
 * K 0), rows neither aligned nor led by end-of-line codes. The data ends with the end-of-block
 * code (EOFB for T.6, RTC for T.4). An image gives the rows' width; data given without one (a
 * stream of any kind) is coded as one row of all its bits. Each write gives a complete stream;
 * the dictionary entries say what was coded.
 */
public class CompressedImageEncoder extends ContentFilter2 {
    private static final int WHITE = 0;
    private static final int BLACK = 1;

    private final boolean twoDimensional;
    private final int imageColumns;
    private int columns;
    private int rows;

    /** The filter of the content streams: T.6, one row of all the data's bits. */
    public CompressedImageEncoder(ImageCodecMode codecMode) {
        this.twoDimensional = true;
        this.imageColumns = 0;
    }

    /** The filter of an image: T.6 for the compressed kind, T.4 for the other, rows as wide as the image. */
    public CompressedImageEncoder(ImageCompressionKind kind, KeyType image) {
        this.twoDimensional = kind != ImageCompressionKind.COMPRESSED_ALT;
        this.imageColumns = image.getWidth();
    }

    @Override
    public FilterDecoder createStreamFilter(InputSource target) {
        return new FaxStream(target);
    }

    @Override
    public String getName() {
        return "CCITTFaxDecode";
    }

    @Override
    public void writeDescription(ArrayWriter writer) {
        super.writeDescription(writer);
        writer.endElement("DecodeParms");
        writer.pushState();
        writer.putInteger("K", this.twoDimensional ? -1 : 0);
        writer.putInteger("Columns", this.columns);
        writer.putInteger("Rows", this.rows);
        writer.popState();
    }

    /** Codes the data and gives the coded bytes. */
    byte[] encode(byte[] data, int offset, int count) {
        this.columns = this.imageColumns > 0 ? this.imageColumns : count * 8;
        int rowBytes = (this.columns + 7) / 8;
        this.rows = rowBytes == 0 ? 0 : count / rowBytes;
        BitWriter out = new BitWriter();
        int[] reference = new int[this.columns];
        int[] line = new int[this.columns];
        for (int row = 0; row < this.rows; row++) {
            int start = offset + row * rowBytes;
            for (int x = 0; x < this.columns; x++) {
                // a 0 bit is black, a 1 bit white
                line[x] = ((data[start + (x >> 3)] >> (7 - (x & 7))) & 1) == 0 ? BLACK : WHITE;
            }
            if (this.twoDimensional) {
                encodeRow2D(out, line, reference);
                int[] swap = reference;
                reference = line;
                line = swap;
            } else {
                encodeRow1D(out, line);
            }
        }
        // EOFB is two end-of-line codes, RTC six
        int endCodes = this.twoDimensional ? 2 : 6;
        for (int i = 0; i < endCodes; i++) {
            out.write(1, 12);
        }
        return out.toByteArray();
    }

    /** The next changing element after pos: the first pixel whose colour differs from the one before it (white before the row). */
    private int nextChange(int[] line, int pos) {
        int color = pos < 0 ? WHITE : line[pos];
        for (int x = pos + 1; x < this.columns; x++) {
            if (line[x] != color) {
                return x;
            }
        }
        return this.columns;
    }

    private int colorAt(int[] line, int pos) {
        return pos < 0 || pos >= this.columns ? WHITE : line[pos];
    }

    private void encodeRow2D(BitWriter out, int[] line, int[] reference) {
        int a0 = -1;
        int color = WHITE;
        while (a0 < this.columns) {
            int a1 = nextChange(line, a0);
            int b1 = nextChange(reference, a0);
            // b1 is the first changing element on the reference line of the colour opposite to a0's
            if (b1 < this.columns && colorAt(reference, b1) == color) {
                b1 = nextChange(reference, b1);
            }
            int b2 = b1 < this.columns ? nextChange(reference, b1) : this.columns;
            if (b2 < a1) {
                out.write(BitCode.passCode());
                a0 = b2;
            } else if (Math.abs(a1 - b1) <= 3) {
                out.write(BitCode.verticalCode(b1 - a1));
                a0 = a1;
                color = 1 - color;
            } else {
                int a2 = a1 < this.columns ? nextChange(line, a1) : this.columns;
                out.write(BitCode.horizontalCode());
                writeRun(out, color, a1 - Math.max(a0, 0));
                writeRun(out, 1 - color, a2 - a1);
                a0 = a2;
            }
        }
    }

    private void encodeRow1D(BitWriter out, int[] line) {
        int pos = 0;
        int color = WHITE;
        while (pos < this.columns) {
            int end = pos;
            while (end < this.columns && line[end] == color) {
                end++;
            }
            writeRun(out, color, end - pos);
            pos = end;
            color = 1 - color;
        }
    }

    /** A run of one colour: make-up codes for its multiples of 64, then the terminating code. */
    private static void writeRun(BitWriter out, int color, int length) {
        int[] codes = color == WHITE ? Tables.getWhiteTable() : Tables.getBlackTable();
        BitCode longest = BitCode.lookup(Tables.getCommonTable(), 12);
        while (length > longest.getBitLength() + 63) {
            out.write(longest);
            length -= longest.getBitLength();
        }
        if (length >= 1792) {
            BitCode extended = BitCode.lookup(Tables.getCommonTable(), (length >> 6) - 28);
            out.write(extended);
            length -= extended.getBitLength();
        } else if (length >= 64) {
            BitCode makeup = BitCode.lookup(codes, (length >> 6) + 63);
            out.write(makeup);
            length -= makeup.getBitLength();
        }
        out.write(BitCode.lookup(codes, length));
    }

    /** Collects codes, most significant bit first, and pads the last byte with zero bits. */
    private static final class BitWriter {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int used;

        void write(BitCode code) {
            write(code.getValue(), code.getBitCount());
        }

        void write(int value, int length) {
            for (int i = length - 1; i >= 0; i--) {
                this.current = (this.current << 1) | ((value >> i) & 1);
                if (++this.used == 8) {
                    this.bytes.write(this.current);
                    this.current = 0;
                    this.used = 0;
                }
            }
        }

        byte[] toByteArray() {
            if (this.used > 0) {
                this.bytes.write(this.current << (8 - this.used));
                this.current = 0;
                this.used = 0;
            }
            return this.bytes.toByteArray();
        }
    }

    private final class FaxStream extends FilterDecoder {

        FaxStream(InputSource target) {
            super(target);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            byte[] coded = encode(buffer, offset, count);
            this.delegate.write(coded, 0, coded.length);
        }

        @Override
        public void writeByte(byte value) {
            write(new byte[] { value }, 0, 1);
        }
    }
}
