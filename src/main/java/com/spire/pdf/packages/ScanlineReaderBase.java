package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the PNG scanline readers: takes the filtered rows of an image's decompressed data from
 * a stream, undoes each row's filter (none, sub, up, average, Paeth) and turns its pixels into ARGB
 * values of the colour type: grey, RGB, palette index, grey with alpha, RGB with alpha. Palette
 * colours are taken as the palette holds them; the others go through the gamma table when there is
 * one, and through the transparent colour's filter when the image has one.
 */
public abstract class ScanlineReaderBase extends BaseParser2 {
    protected final int width;
    protected final int height;
    protected final InputStream stream;
    protected final Image image;
    protected final int colorType;
    /** Bits of one sample. */
    protected final int filterMethod;
    /** Bits of one pixel. */
    protected final int pixelBits;
    /** Bytes of one pixel, at least one: the distance the sub, average and Paeth filters look back. */
    protected final int bytesPerPixel;
    protected final PaletteReader palette;
    protected final GammaTable2 gammaTable;
    protected final ByteSource transparency;

    public ScanlineReaderBase(int width, int height, InputStream stream, Image image, int colorType,
                              int bitDepth, int bitsPerPixel, PaletteReader palette, GammaTable2 gammaTable,
                              ByteSource transparency) {
        this.width = width;
        this.height = height;
        this.stream = stream;
        this.image = image;
        this.colorType = colorType;
        this.filterMethod = bitDepth;
        this.pixelBits = bitsPerPixel;
        this.bytesPerPixel = Math.max(1, (bitsPerPixel + 7) / 8);
        this.palette = palette;
        this.gammaTable = gammaTable;
        this.transparency = transparency;
    }

    /** Reads all rows of the image into it. */
    public abstract void readScanlines() throws CodecException, IOException;

    public static int bitsToBytes(int bits) {
        return (bits + 7) / 8;
    }

    /**
     * Reads the next row (its filter type byte, then {@code length} bytes) and undoes its filter
     * against the previous row ({@code prev}, null for the first).
     */
    public byte[] decodeRow(InputStream in, int length, byte[] prev, int bpp) throws CodecException, IOException {
        int filter = in.read();
        if (filter < 0) {
            throw new CodecException("PNG data ends before a row");
        }
        byte[] row = new byte[length];
        int done = 0;
        while (done < length) {
            int n = in.read(row, done, length - done);
            if (n < 0) {
                throw new CodecException("PNG data ends within a row");
            }
            done += n;
        }
        for (int i = 0; i < length; i++) {
            int left = i >= bpp ? row[i - bpp] & 0xff : 0;
            int up = prev != null ? prev[i] & 0xff : 0;
            int upLeft = prev != null && i >= bpp ? prev[i - bpp] & 0xff : 0;
            int add;
            switch (filter) {
                case 0:
                    add = 0;
                    break;
                case 1:
                    add = left;
                    break;
                case 2:
                    add = up;
                    break;
                case 3:
                    add = (left + up) >> 1;
                    break;
                case 4:
                    add = paeth(left, up, upLeft);
                    break;
                default:
                    throw new CodecException("unknown PNG filter type " + filter);
            }
            row[i] = (byte) ((row[i] & 0xff) + add);
        }
        return row;
    }

    private static int paeth(int a, int b, int c) {
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);
        if (pa <= pb && pa <= pc) {
            return a;
        }
        return pb <= pc ? b : c;
    }

    /** The ARGB colour of pixel {@code x} of the row the reader reads. */
    public int decodePixel(BitReader reader, int x) throws CodecException, IOException {
        int argb;
        switch (colorType) {
            case 0: {
                int g = reader.readSampleByte(x, 0);
                argb = 0xff000000 | g << 16 | g << 8 | g;
                break;
            }
            case 2:
                argb = 0xff000000 | reader.readSampleByte(x, 0) << 16 | reader.readSampleByte(x, 1) << 8
                        | reader.readSampleByte(x, 2);
                break;
            case 3:
                return palette.getEntry(reader.readSample(x, 0));
            case 4: {
                int g = reader.readSampleByte(x, 0);
                argb = reader.readSampleByte(x, 1) << 24 | g << 16 | g << 8 | g;
                break;
            }
            case 6:
                argb = reader.readSampleByte(x, 3) << 24 | reader.readSampleByte(x, 0) << 16
                        | reader.readSampleByte(x, 1) << 8 | reader.readSampleByte(x, 2);
                break;
            default:
                throw new CodecException("unknown PNG colour type " + colorType);
        }
        if (transparency != null) {
            argb = transparency.readBytes(argb, reader.readSample(x, 0));
        }
        if (gammaTable != null) {
            argb = gammaTable.correctColor(argb);
        }
        return argb;
    }
}
