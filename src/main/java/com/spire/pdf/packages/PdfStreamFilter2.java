package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Reads the data of a FlateDecode stream as its filter gives it: inflated, then with the
 * predictor of its decode parameters taken back out (2: TIFF horizontal differencing; 10 and
 * up: the PNG filter that leads each row). A stream read in the default flush mode gives its
 * bytes as they are.
 */
public class PdfStreamFilter2 {
    private final InputSource source;
    private final int predictor;
    private final int columns;
    private final int colors;
    private final int bitsPerComponent;
    private FlushMode flushMode = FlushMode.DEFAULT;
    private byte[] data;
    private int position;

    public PdfStreamFilter2(InputSource source, int predictor, int columns, int colors, int bitsPerComponent) {
        this.source = source;
        this.predictor = predictor;
        this.columns = columns;
        this.colors = colors;
        this.bitsPerComponent = bitsPerComponent;
    }

    /** Starts reading at the beginning of the source. */
    public void init() {
        this.source.setPosition(0L);
        this.data = null;
        this.position = 0;
    }

    public void setFlushMode(FlushMode flushMode) {
        this.flushMode = flushMode;
    }

    /** Reads up to count bytes into the buffer and returns how many it read; 0 at the end. */
    public int read(byte[] buffer, int offset, int count) {
        if (this.data == null) {
            this.data = decode();
        }
        int n = Math.min(count, this.data.length - this.position);
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(this.data, this.position, buffer, offset, n);
        this.position += n;
        return n;
    }

    private byte[] decode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        if (this.flushMode == FlushMode.DECOMPRESS) {
            DecompressStream inflater = new DecompressStream(this.source, DecompressStream.DECOMPRESS);
            int n;
            while ((n = inflater.read(chunk, 0, chunk.length)) > 0) {
                out.write(chunk, 0, n);
            }
        } else {
            int n;
            while ((n = this.source.read(chunk, 0, chunk.length)) > 0) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        }
        byte[] bytes = out.toByteArray();
        int rowBytes = (this.columns * this.colors * this.bitsPerComponent + 7) / 8;
        if (this.predictor >= 10) {
            // a short last row is kept, as PngPredictorStream keeps one
            int rows = (bytes.length + rowBytes) / (rowBytes + 1);
            byte[] decoded = new PngPredictor(rowBytes, this.bitsPerComponent, this.colors).decode(Arrays.copyOf(bytes, rows * (rowBytes + 1)));
            return Arrays.copyOf(decoded, bytes.length - rows);
        }
        if (this.predictor == 2) {
            undoHorizontalDifferencing(bytes, rowBytes);
        }
        return bytes;
    }

    /** TIFF predictor 2: each sample was stored as its difference from the same sample of the pixel before. */
    private void undoHorizontalDifferencing(byte[] bytes, int rowBytes) {
        int bits = this.bitsPerComponent;
        int mask = (1 << bits) - 1;
        int samplesPerRow = this.columns * this.colors;
        for (int rowStart = 0; rowStart + rowBytes <= bytes.length; rowStart += rowBytes) {
            for (int i = this.colors; i < samplesPerRow; i++) {
                int value = (sampleAt(bytes, rowStart, i, bits) + sampleAt(bytes, rowStart, i - this.colors, bits)) & mask;
                setSampleAt(bytes, rowStart, i, bits, value);
            }
        }
    }

    private static int sampleAt(byte[] bytes, int rowStart, int index, int bits) {
        if (bits == 16) {
            int at = rowStart + index * 2;
            return ((bytes[at] & 0xFF) << 8) | (bytes[at + 1] & 0xFF);
        }
        int bit = index * bits;
        int shift = 8 - bits - (bit & 7);
        return ((bytes[rowStart + (bit >> 3)] & 0xFF) >> shift) & ((1 << bits) - 1);
    }

    private static void setSampleAt(byte[] bytes, int rowStart, int index, int bits, int value) {
        if (bits == 16) {
            int at = rowStart + index * 2;
            bytes[at] = (byte) (value >> 8);
            bytes[at + 1] = (byte) value;
            return;
        }
        int bit = index * bits;
        int shift = 8 - bits - (bit & 7);
        int at = rowStart + (bit >> 3);
        int mask = ((1 << bits) - 1) << shift;
        bytes[at] = (byte) ((bytes[at] & ~mask) | ((value << shift) & mask));
    }
}
