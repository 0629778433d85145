package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Base of the readers of a TIFF image's data (stored in strips or in tiles): a subclass walks its
 * blocks, and this base decompresses a block, reads the samples of one pixel, undoes the
 * horizontal predictor, and hands the pixels to the codec that interprets them.
 */
public abstract class Segment3 {
    private static final int COMPRESSION_NONE = 1;
    private static final int COMPRESSION_LZW = 5;
    private static final int COMPRESSION_DEFLATE = 8;
    private static final int COMPRESSION_PACKBITS = 32773;
    private static final int COMPRESSION_DEFLATE_OLD = 32946;
    private static final int PREDICTOR_HORIZONTAL = 2;
    /** The bit order LZW codes are read in: the high bits of each byte first. */
    private static final int MSB_FIRST = 77;

    /** Interprets the samples of the pixels and writes them to the image. */
    protected final RowCodec codec;
    protected final int[] bitsPerSample;
    protected final int predictor;
    protected final int samplesPerPixel;
    private final int[] last;

    protected Segment3(RowCodec codec, int[] bitsPerSample, int predictor, int samplesPerPixel) {
        this.codec = codec;
        this.bitsPerSample = bitsPerSample;
        this.predictor = predictor;
        this.samplesPerPixel = samplesPerPixel;
        this.last = new int[samplesPerPixel];
    }

    /** Reads the image's data into the target. */
    public abstract void decodeAll(Image target) throws CodecException, IOException;

    /** The samples of the next pixel. */
    protected int[] readSamples(BitInputStream bits) throws IOException {
        int[] samples = new int[this.samplesPerPixel];
        for (int i = 0; i < this.samplesPerPixel; i++) {
            samples[i] = bits.readBits(this.bitsPerSample[i]);
        }
        return samples;
    }

    /**
     * The samples of the pixel at the column with the horizontal predictor undone: each sample
     * is kept as the difference from the same sample of the pixel before it in the row.
     */
    protected int[] reconstructSamples(int[] samples, int column) {
        if (this.predictor == PREDICTOR_HORIZONTAL) {
            if (column > 0) {
                for (int i = 0; i < this.samplesPerPixel; i++) {
                    int mask = this.bitsPerSample[i] >= 32 ? -1 : (1 << this.bitsPerSample[i]) - 1;
                    samples[i] = (samples[i] + this.last[i]) & mask;
                }
            }
            System.arraycopy(samples, 0, this.last, 0, this.samplesPerPixel);
        }
        return samples;
    }

    /** The block's data decompressed by the image's compression, of the expected size. */
    protected byte[] decodeStrip(byte[] data, int compression, int expectedSize) throws CodecException, IOException {
        switch (compression) {
            case COMPRESSION_NONE:
                return data;
            case COMPRESSION_PACKBITS:
                return new PackBitsCodec().decompress(data, expectedSize);
            case COMPRESSION_LZW: {
                LzwCodec lzw = new LzwCodec(8, MSB_FIRST);
                lzw.enableEarlyChange();
                return lzw.decode(new ByteArrayInputStream(data), expectedSize);
            }
            case COMPRESSION_DEFLATE:
            case COMPRESSION_DEFLATE_OLD:
                return inflate(data, expectedSize);
            default:
                throw new CodecException("TIFF compression " + compression);
        }
    }

    private static byte[] inflate(byte[] data, int expectedSize) throws CodecException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(expectedSize, 16));
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished() && out.size() < expectedSize) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            throw new CodecException(e.getMessage(), e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
