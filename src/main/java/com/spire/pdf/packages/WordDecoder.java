package com.spire.pdf.packages;

/**
 * Reads the colour of one pixel of an unpacked PNG row: gray, gray and alpha, RGB or RGBA samples,
 * of 8 bits or, in the wide forms, of 16 bits (of which the high byte is kept).
 */
public final class WordDecoder {

    private WordDecoder() {
    }

    /** The RGB of the pixel, of 8-bit samples. */
    public static int readPixel(RowIterator row, int index) {
        return argb(row, index, false) & 0xFFFFFF;
    }

    /** The RGB of the pixel, of 16-bit samples. */
    public static int readWidePixel(RowIterator row, int index) {
        return argb(row, index, true) & 0xFFFFFF;
    }

    /** The ARGB of the pixel, of 8-bit samples; opaque where the row has no alpha. */
    public static int readWord(RowIterator row, int index) {
        return argb(row, index, false);
    }

    /** The ARGB of the pixel, of 16-bit samples; opaque where the row has no alpha. */
    public static int readLongWord(RowIterator row, int index) {
        return argb(row, index, true);
    }

    private static int argb(RowIterator row, int index, boolean wide) {
        int channels = row.layout.channels;
        int base = index * channels;
        int r;
        int g;
        int b;
        int a = 0xFF;
        if (channels < 3) {
            r = g = b = sample(row, base, wide);
            if (channels == 2) {
                a = sample(row, base + 1, wide);
            }
        } else {
            r = sample(row, base, wide);
            g = sample(row, base + 1, wide);
            b = sample(row, base + 2, wide);
            if (channels > 3) {
                a = sample(row, base + 3, wide);
            }
        }
        return a << 24 | r << 16 | g << 8 | b;
    }

    private static int sample(RowIterator row, int index, boolean wide) {
        int value = row.ints != null ? row.ints[index] : row.bytes[index] & 0xFF;
        return (wide ? value >> 8 : value) & 0xFF;
    }
}
