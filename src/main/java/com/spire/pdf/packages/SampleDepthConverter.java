package com.spire.pdf.packages;

/**
 * Brings unfiltered PNG samples of another depth to one byte a sample: 16-bit samples keep their
 * high byte; 1-, 2- and 4-bit samples are unpacked from their rows (each starting on a byte),
 * palette indices as they are and grey levels scaled up to 0..255.
 */
public final class SampleDepthConverter {
    private final int bitDepth;
    private final int columns;
    private final int rows;
    private final boolean indexed;

    private SampleDepthConverter(int bitDepth, int columns, int rows, boolean indexed) {
        this.bitDepth = bitDepth;
        this.columns = columns;
        this.rows = rows;
        this.indexed = indexed;
    }

    public static SampleDepthConverter create(int bitDepth, int columns, int rows, boolean indexed) {
        return new SampleDepthConverter(bitDepth, columns, rows, indexed);
    }

    public byte[] convert(byte[] samples) {
        if (bitDepth == 16) {
            byte[] result = new byte[samples.length / 2];
            for (int i = 0; i < result.length; i++) {
                result[i] = samples[i * 2];
            }
            return result;
        }
        int rowBytes = (columns * bitDepth + 7) / 8;
        int mask = (1 << bitDepth) - 1;
        int scale = indexed ? 1 : 255 / mask;
        byte[] result = new byte[columns * rows];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int bit = column * bitDepth;
                int index = row * rowBytes + bit / 8;
                int value = index < samples.length ? (samples[index] >> (8 - bitDepth - bit % 8)) & mask : 0;
                result[row * columns + column] = (byte) (value * scale);
            }
        }
        return result;
    }
}
