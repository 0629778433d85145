package com.spire.pdf.packages;

import java.io.IOException;

/**
 * What the 64-bit-per-pixel bitmap codecs share. Their samples are linear-light values scaled
 * so that 255 &lt;&lt; 5 (8160) is full intensity, each kept in 16 bits as two base-255 digits (the
 * low digit, value % 255, in the low byte; the high digit, value / 255, in the high byte); colour
 * samples are premultiplied by alpha. An 8-bit colour sample is sRGB, and goes to and from the
 * linear scale through the sRGB transfer curve (IEC 61966-2-1); alpha is linear in both. Beside
 * these conversions: reading a data input into a stream, and turning a bottom-up bitmap over.
 * It also holds the image readers' switch for handing CMYK samples on raw ({@link #isEnabled}).
 */
public final class FeatureFlags {
    /** Full intensity on the linear scale. */
    private static final int FULL = 255 << 5;

    /** The 8-bit sRGB value of each linear value from 0 to FULL. */
    private static final byte[] TO_SRGB = new byte[FULL + 1];
    /** The linear value of each 8-bit sRGB value. */
    private static final int[] TO_LINEAR = new int[256];

    static {
        for (int i = 0; i <= FULL; i++) {
            double linear = (double) i / FULL;
            double srgb = linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
            TO_SRGB[i] = (byte) Math.round(srgb * 255);
        }
        for (int v = 0; v < 256; v++) {
            double srgb = v / 255.0;
            double linear = srgb <= 0.04045 ? srgb / 12.92 : Math.pow((srgb + 0.055) / 1.055, 2.4);
            TO_LINEAR[v] = (int) Math.round(linear * FULL);
        }
    }

    private static int[] premultiplyTable;

    /** Whether the image readers hand CMYK samples on raw (inverted, four bytes a pixel); off. */
    private static boolean enabled;

    private FeatureFlags() {
    }

    /** Whether the image readers hand CMYK samples on raw rather than converted. */
    public static boolean isEnabled() {
        return enabled;
    }

    /** The value that a stored 16-bit sample (two base-255 digits) holds. */
    private static int digits(int stored) {
        return (stored >> 8 & 0xff) * 255 + (stored & 0xff);
    }

    /** A value on the linear scale as the two base-255 digits it is stored as. */
    private static int toStored(int value) {
        return (value / 255) << 8 | value % 255;
    }

    /** The 8-bit sRGB value of a stored colour sample; values past full intensity give 255. */
    public static int compressWord(int stored) {
        int value = digits(stored);
        return value >= FULL ? 255 : TO_SRGB[value] & 0xff;
    }

    public static int convertSample(int stored) {
        return compressWord(stored);
    }

    public static int scaleToByte(int stored) {
        return compressWord(stored);
    }

    public static int decodeShort(int stored) {
        return compressWord(stored);
    }

    public static int shortToByte(int stored) {
        return compressWord(stored);
    }

    /** The stored 16-bit sample of an 8-bit sRGB colour value. */
    public static int expandByte(byte srgb) {
        return toStored(TO_LINEAR[srgb & 0xff]);
    }

    public static int byteToShort(byte srgb) {
        return expandByte(srgb);
    }

    /**
     * A premultiplied colour sample with its alpha, both stored (alpha in the high 16 bits):
     * the 8-bit alpha in bits 8 to 15, the 8-bit sRGB colour taken back out of the alpha in the
     * low byte. With an alpha of zero the colour cannot be taken out: that is an illegal state,
     * and the caller works the sample out another way.
     */
    public static int convertPackedSamples(long packed) {
        int alpha = digits((int) (packed >>> 16) & 0xffff);
        int value = digits((int) packed & 0xffff);
        if (alpha == 0) {
            throw new IllegalStateException("a sample of alpha 0 holds no colour");
        }
        int alphaByte = Math.min(alpha >> 5, 255);
        int straight = Math.min(FULL, (int) ((long) value * FULL / Math.min(alpha, FULL)));
        return alphaByte << 8 | (TO_SRGB[straight] & 0xff);
    }

    public static int decodeLong(long packed) {
        return convertPackedSamples(packed);
    }

    /**
     * The stored premultiplied sample of each 8-bit sRGB colour (high byte of the index) under
     * each 8-bit alpha (low byte), its two digits swapped: the low digit in the high byte.
     */
    public static synchronized int[] getTable() {
        if (premultiplyTable == null) {
            int[] table = new int[1 << 16];
            for (int colour = 0; colour < 256; colour++) {
                for (int alpha = 0; alpha < 256; alpha++) {
                    int value = TO_LINEAR[colour] * alpha / 255;
                    table[colour << 8 | alpha] = (value % 255) << 8 | value / 255;
                }
            }
            premultiplyTable = table;
        }
        return premultiplyTable;
    }

    /** The rest of the data input, as a stream that can be read and sought. */
    public static InputSource toInputSource(DataInput input) throws IOException {
        ByteArrayStream stream = new ByteArrayStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer, 0, buffer.length)) > 0) {
            stream.write(buffer, 0, count);
        }
        stream.setPosition(0L);
        return stream;
    }

    public static InputSource openInput(DataInput input) throws IOException {
        return toInputSource(input);
    }

    /** Turns the image upside down in place (a bitmap stored bottom row first) and returns it. */
    public static Image flipVertical(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] top = new int[width];
        int[] bottom = new int[width];
        for (int y = 0; y < height / 2; y++) {
            int mirror = height - 1 - y;
            image.getRGB(0, y, width, 1, top, 0, width);
            image.getRGB(0, mirror, width, 1, bottom, 0, width);
            image.setRGB(0, y, width, 1, bottom, 0, width);
            image.setRGB(0, mirror, width, 1, top, 0, width);
        }
        return image;
    }
}
