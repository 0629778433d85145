package com.spire.pdf.packages;

/**
 * Reads the samples of one TIFF pixel whose samples have bit depths of their own (any depth up to
 * 16 bits, packed from the most significant bit on) and brings each to an 8-bit value with its
 * scale. The bit position within the current byte is kept from one pixel to the next and starts
 * again at each row ({@link #reset}).
 */
public abstract class ColorMapper {
    /** Bits of each sample of a pixel. */
    protected final int[] bitDepths;
    /** What each sample is multiplied by to make it an 8-bit value. */
    protected final double[] scales;
    private int bitOffset;

    public ColorMapper(int[] bitDepths, double[] scales) {
        this.bitDepths = bitDepths;
        this.scales = scales;
    }

    /** Starts a row: the next pixel begins at the first bit of the byte it is given. */
    public void reset() {
        bitOffset = 0;
    }

    /**
     * The 8-bit samples of the pixel at byte {@code position[0]} of {@code data}; the position is
     * moved past the whole bytes read.
     */
    public abstract byte[] readPixel(byte[] data, int[] position);

    /** Passes over {@code count} pixels from byte {@code offset} on, each read as {@link #readPixel} reads it. */
    public void write(byte[] data, int offset, int length, int count) {
        int[] position = {offset};
        for (int i = 0; i < count; i++) {
            readPixel(data, position);
        }
    }

    /** The raw samples of the pixel at byte {@code position[0]}, moving the position past the bytes read. */
    protected int[] readSamples(byte[] data, int[] position) {
        int[] samples = new int[bitDepths.length];
        for (int s = 0; s < samples.length; s++) {
            int bits = bitDepths[s] & 0xffff;
            int value = 0;
            for (int b = 0; b < bits; b++) {
                int bit = (data[position[0]] >> (7 - bitOffset)) & 1;
                value = (value << 1) | bit;
                if (++bitOffset == 8) {
                    bitOffset = 0;
                    position[0]++;
                }
            }
            samples[s] = value;
        }
        return samples;
    }

    /** Each sample brought to 8 bits with its scale. */
    protected byte[] toBytes(int[] samples) {
        byte[] result = new byte[samples.length];
        for (int s = 0; s < samples.length; s++) {
            double scale = s < scales.length ? scales[s] : scales[scales.length - 1];
            int value = (int) (samples[s] * scale + 0.5);
            result[s] = (byte) Math.min(255, value);
        }
        return result;
    }
}
