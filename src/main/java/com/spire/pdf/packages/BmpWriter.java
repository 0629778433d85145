/*
 * Writes images as BMP-style byte streams. writeBitmapInternal drives the full write in a fixed
 * order against one sink: writeFileHeader emits the 'BM' signature, the total size and the
 * pixel-data offset; the FontTableHeader from createHeaderInternal writes its own fields; a row
 * writer then emits the pixels. Every row writer walks rows from y = h-1 down to 0 and reads
 * channels from a KeyParams raster. The 1, 4, 8 and 24-bit writers and writePalette stand alone
 * and pad each row to a multiple of four bytes, using rowBytesForBits.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class BmpWriter {

    /**
     * Maps each byte value 0..255 to a value rising from 0 to 8192. paletteLookup indexes this
     * table, and writeWideRows writes each result as two bytes, low byte first; every entry fits
     * in 16 bits.
     */
    private static final int[] paletteTable = {
        0, 2, 5, 7, 10, 12, 15, 17, 20, 22, 25, 27, 30, 33, 36, 39,
        42, 46, 50, 53, 57, 61, 66, 70, 75, 80, 85, 90, 95, 101, 106, 112,
        118, 125, 131, 138, 145, 152, 159, 166, 174, 182, 190, 198, 206, 215, 224, 233,
        242, 252, 261, 271, 281, 292, 302, 313, 324, 335, 347, 358, 370, 382, 395, 407,
        420, 433, 446, 460, 474, 488, 502, 516, 531, 546, 561, 576, 592, 608, 624, 641,
        657, 674, 691, 709, 726, 744, 762, 781, 799, 818, 838, 857, 877, 897, 917, 937,
        958, 979, 1001, 1022, 1044, 1066, 1088, 1111, 1134, 1157, 1181, 1204, 1228, 1253, 1277, 1302,
        1327, 1353, 1378, 1404, 1431, 1457, 1484, 1511, 1539, 1566, 1594, 1623, 1651, 1680, 1709, 1739,
        1768, 1798, 1829, 1859, 1890, 1921, 1953, 1985, 2017, 2049, 2082, 2115, 2148, 2182, 2216, 2250,
        2285, 2320, 2355, 2390, 2426, 2462, 2498, 2535, 2572, 2610, 2647, 2685, 2723, 2762, 2801, 2840,
        2880, 2920, 2960, 3000, 3041, 3082, 3124, 3166, 3208, 3250, 3293, 3336, 3380, 3423, 3467, 3512,
        3557, 3602, 3647, 3693, 3739, 3785, 3832, 3879, 3927, 3974, 4022, 4071, 4120, 4169, 4218, 4268,
        4318, 4369, 4419, 4471, 4522, 4574, 4626, 4679, 4732, 4785, 4838, 4892, 4947, 5001, 5056, 5111,
        5167, 5223, 5280, 5336, 5393, 5451, 5509, 5567, 5625, 5684, 5743, 5803, 5863, 5923, 5984, 6045,
        6106, 6168, 6230, 6293, 6356, 6419, 6482, 6546, 6611, 6675, 6740, 6806, 6871, 6938, 7004, 7071,
        7138, 7206, 7274, 7342, 7411, 7480, 7550, 7619, 7690, 7760, 7831, 7903, 7974, 8047, 8119, 8192
    };

    private BmpWriter() {

    }

    private static void writeBitmapPlain(Image image, int bitmapRes, int hRes, BufferedSink sink) throws IOException {
        writeBitmapInternal(image, bitmapRes, hRes, sink, false);
    }

    /**
     * Builds the header for the non-alpha path; createHeaderInternal explains how each field is
     * set.
     */
    public static FontTableHeader createHeader(Image image, int hRes, int vRes) {

        return createHeaderInternal(image, hRes, vRes, false);
    }

    /**
     * Writes 4 bytes per pixel in B, G, R, A order. Colour comes from channels 0-2 of picture and
     * alpha from channel 0 of alpha at the same coordinates, so alpha must be at least as large as
     * picture. Rows need no padding because 4-byte pixels already keep them aligned.
     */
    public static void writeArgbRows(KeyParams picture, KeyParams alpha, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();
        for (int i = h - 1; i >= 0; i--) {

            int j = 0;
            int g;
            int b;
            int r;
            int a;

            while (j < w) {
                r = picture.getSample(j, i, 0);
                g = picture.getSample(j, i, 1);
                b = picture.getSample(j, i, 2);
                a = alpha.getSample(j, i, 0);
                sink.writeByte(b);
                sink.writeByte(g);
                sink.writeByte(r);
                sink.writeByte(a);
                j++;
            }

        }
        sink.flush();
    }

    /**
     * Returns the padded row length times h. For example, w=5 and bpp=24 give 16-byte rows, so h=2
     * yields 32. bpp 32 uses w*4 directly, and any bpp other than 1, 4, 8, 24 or 32 returns 0.
     */
    public static int imageSize(int w, int h, int bpp) {

        int m = 0;
        switch (bpp) {
            case 1:
                m = rowBytes1bpp(w);
                break;
            case 4:
                m = rowBytes4bpp(w);
                break;
            case 8:
                m = rowBytes8bpp(w);
                break;
            case 24:
                m = rowBytes24bpp(w);
                break;
            case 32:
                m = w * 4;
                break;
        }
        return m * h;
    }

    /**
     * image must really be an Image, or the cast throws ClassCastException. Pixels go out 8 bytes
     * each through writeWideRows.
     */
    public static void writeBitmapAlpha(LayoutElement image, int bitmapRes, int vRes, BufferedSink sink) throws IOException {
        writeBitmapInternal((Image) image, bitmapRes, vRes, sink, true);
    }

    public static void write24bppRows(KeyParams picture, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();
        int rowBytes = rowBytes24bpp(w);

        for (int i = h - 1; i >= 0; i--) {
            int j = 0;
            while (j < w) {
                int r = picture.getSample(j, i, 0);
                int g = picture.getSample(j, i, 1);
                int b = picture.getSample(j, i, 2);

                sink.writeByte(b);
                sink.writeByte(g);
                sink.writeByte(r);
                j += 1;
            }
            //图片数据行大小
            int k = w * 3;
            // Zero bytes fill the row from w*3 up to rowBytes. With w=5 that writes 15 pixel
            // bytes, then one pad byte to reach 16.
            while (k < rowBytes) {
                k++;
                sink.writeByte(0);
            }
        }
        sink.flush();
    }

    /**
     * Width and height come from the image. The bit count is 64 on the alpha path and the owner's
     * bit count otherwise. size is 1 shifted by that count, with the shift capped at 24 for counts
     * of 32 and above, so 8 gives 256 and 64 gives 16777216.
     */
    public static FontTableHeader createHeaderInternal(Image image, int hRes, int vRes, boolean isAlpha) {

        FontTableHeader header = new FontTableHeader();
        header.reserved = 0;
        header.spacing = 0;
        header.originX = 0;
        header.height = image.getHeight();
        header.width = image.getWidth();
        header.exponent = isAlpha ? (short) 64 : (short) image.getOwner().getBitCount();
        header.size = 1 << (header.exponent >= 32 ? (short) 24 : header.exponent);
        header.originY = 0;

        // Both resolution fields are left unset unless hRes and vRes are both nonzero. Each value
        // is divided by 25.4, multiplied by 1000 and rounded, so 96 gives 3780.
        if (hRes != 0 && vRes != 0) {
            header.stride = Math.round((hRes / 25.4f) * 1000);
            header.bias = Math.round((vRes / 25.4f) * 1000);
        }

        return header;
    }

    /**
     * Writes 8 bytes per pixel. Each of B, G, R and A is mapped through paletteLookup and written
     * low byte first, so a channel value of 255 becomes 8192, written as 0x00 then 0x20. Rows run
     * bottom-up as in the other writers.
     */
    public static void writeWideRows(KeyParams picture, KeyParams alpha, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();

        for (int i = h - 1; i >= 0; i--) {
            for (int j = 0; j < w; j++) {

                int r = picture.getSample(j, i, 0);
                int g = picture.getSample(j, i, 1);
                int b = picture.getSample(j, i, 2);
                int a = alpha.getSample(j, i, 0);

                // The cast keeps only the low 8 bits, and paletteLookup masks with 255, so a
                // sample of 200 indexes entry 200 rather than a negative index.
                int wr = paletteLookup((byte) r);
                int wg = paletteLookup((byte) g);
                int wb = paletteLookup((byte) b);
                int wa = paletteLookup((byte) a);

                sink.writeByte(wb & 255);
                sink.writeByte((wb >> 8) & 255);

                sink.writeByte(wg & 255);
                sink.writeByte((wg >> 8) & 255);

                sink.writeByte(wr & 255);
                sink.writeByte((wr >> 8) & 255);

                sink.writeByte(wa & 255);
                sink.writeByte((wa >> 8) & 255);
            }
        }
    }

    public static int rowBytes4bpp(int w) {
        return rowBytesForBits(w, 4);
    }

    /**
     * Packs one bit per pixel, most significant bit first. A zero sample clears the bit and any
     * other value sets it; x=10 lands in byte 1 under mask 0x20.
     */
    public static void write1bppRows(KeyParams picture, BufferedSink sink) throws IOException {
        int rowBytes = rowBytes1bpp(picture.getWidth());
        byte[] row = new byte[rowBytes];
        int h = picture.getHeight();

        for (int y = h - 1; y >= 0; y--) {

            // The buffer is reused across rows, so it is zeroed first; this also keeps the padding
            // bytes zero.
            for (int i = 0; i < rowBytes; i++) {
                row[i] = 0;
            }

            for (int x = 0; x < picture.getWidth(); x++) {
                int byteIndex = x / 8;
                int bitIndex = x % 8;

                int sample = picture.getSample(x, y, 0);
                if (sample == 0) {
                    row[byteIndex] &= ~(1 << (7 - bitIndex));
                } else {
                    row[byteIndex] |= (1 << (7 - bitIndex));
                }
            }

            sink.write(row);
        }

        sink.flush();
    }

    public static int rowBytes8bpp(int w) {

        return rowBytesForBits(w, 8);
    }

    /**
     * Writes one byte per pixel from channel 0, then zeros up to rowBytes; w=5 gives 5 data bytes
     * plus 3 pad bytes, making 8.
     */
    public static void write8bppRows(KeyParams picture, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();
        int rowBytes = rowBytes8bpp(w);

        for (int i = h - 1; i >= 0; i--) {
            for (int j = 0; j < w; j++) {
                sink.writeByte(picture.getSample(j, i, 0));
            }

            int j;
            for (j = w; j < rowBytes; j++) {
                sink.writeByte(0);
            }

        }

        sink.flush();

    }

    /**
     * The total size assumes 4 bytes per pixel, or 8 on the alpha path, with no row padding; this
     * holds because such rows are already multiples of four. The 14 added to header.length counts
     * the file header written first, and the sum becomes the pixel-data offset.
     */
    private static void writeBitmapInternal(Image image, int bitmapRes, int vRes, BufferedSink sink, boolean isAlpha) throws IOException {

        FontTableHeader header = createHeaderInternal(image, bitmapRes, vRes, isAlpha);
        int headersize = header.length + 14;
        int size = header.width * (isAlpha ? 8 : 4) * header.height + headersize;
        writeFileHeader(size, headersize, sink);
        header.writeFields(sink);
        if (!isAlpha) {
            writeArgbRows(image.getPixels(), image.getAlphaPixels(), sink);
        } else {
            writeWideRows(image.getPixels(), image.getAlphaPixels(), sink);
        }
    }

    //图片数据行大小
    public static int rowBytesForBits(int w, int bpp) {

        // Rounds the row up to whole 32-bit words, in bytes. w=10 at 1 bpp is 10 bits, one word, 4
        // bytes. w=5 at 24 bpp is 120 bits, which is 3 words plus a remainder, so 4 words, 16
        // bytes. w*bpp is int arithmetic and overflows for very wide rows.
        int k = w * bpp / 32;
        if (w * bpp % 32 > 0) {
            k += 1;
        }
        return k * 4;
    }

    public static void writeBitmap(LayoutElement image, int bitmapRes, int vRes, BufferedSink sink) throws IOException {
        writeBitmapInternal((Image) image, bitmapRes, vRes, sink, false);
    }

    public static int rowBytes24bpp(int w) {
        return rowBytesForBits(w, 24);
    }

    /**
     * Each of the getPaletteSize entries, read from index 0 upward, becomes 4 bytes: bits 0-7,
     * 8-15 and 16-23 of the value, then a zero byte.
     */
    public static void writePalette(IndexedImage indexedImage, BufferedSink sink) throws IOException {

        int size = indexedImage.getPaletteSize();
        int i = 0;

        int j = 0;
        while (i < size) {
            int v = indexedImage.getPaletteValue(j);
            sink.writeByte(v & 255);
            sink.writeByte((v >> 8) & 255);
            sink.writeByte((v >> 16) & 255);
            sink.writeByte(0);
            j++;
            i++;
        }
        sink.flush();
    }

    /**
     * Writes two signature bytes and then three ints: size, zero and headerSize. With four-byte
     * ints this is 14 bytes, the count writeBitmapInternal adds to the info header length.
     */
    public static void writeFileHeader(int size, int headerSize, BufferedSink sink) throws IOException {

        sink.writeByte('B');
        sink.writeByte('M');
        sink.writeInt(size);
        sink.writeInt(0);
        sink.writeInt(headerSize);
    }

    public static int rowBytes1bpp(int w) {

        return rowBytesForBits(w, 1);
    }

    public static int paletteLookup(byte cv) {
        return paletteTable[cv & 255];
    }

    /**
     * Packs two pixels per byte, with even x in the high nibble and odd x in the low one; x=3 goes
     * into byte 1 with no shift. The row is zeroed first because samples are ORed in.
     */
    public static void write4bppRows(KeyParams picture, BufferedSink sink) throws IOException {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int rowBytes = rowBytes4bpp(w);
        byte[] row = new byte[rowBytes];

        for (int y = h - 1; y >= 0; y--) {
            for (int i = 0; i < rowBytes; i++) {
                row[i] = 0;
            }

            for (int x = 0; x < w; x++) {
                int byteIndex = x / 2;
                int bitIndex = x % 2;

                int sample = picture.getSample(x, y, 0);
                row[byteIndex] |= sample << ((1 - bitIndex) * 4);
            }

            sink.write(row);
        }

        sink.flush();
    }
}
