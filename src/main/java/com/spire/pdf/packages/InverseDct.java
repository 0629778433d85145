package com.spire.pdf.packages;

/**
 * The inverse DCT of a JPEG decompression: a block of quantized coefficients (natural order) is
 * dequantized with its component's table, transformed back to 8 by 8 samples and written, level
 * shifted and clamped to 0..255, into the component's sample rows.
 */
public class InverseDct {
    private static final double[][] COSINES = new double[8][8];

    static {
        for (int x = 0; x < 8; x++) {
            for (int u = 0; u < 8; u++) {
                double scale = u == 0 ? Math.sqrt(0.5) : 1.0;
                COSINES[x][u] = scale * Math.cos((2 * x + 1) * u * Math.PI / 16) / 2;
            }
        }
    }

    private final FrameInfo frame;
    private short[][] quantValues;

    public InverseDct(FrameInfo frame) {
        this.frame = frame;
    }

    /** Takes each component's quantization table for the pass. */
    public void startPass() {
        ComponentInfo[] components = frame.getComponents();
        quantValues = new short[components.length][];
        for (int i = 0; i < components.length; i++) {
            quantValues[i] = components[i].quantTable == null ? null : components[i].quantTable.values;
        }
    }

    /** Transforms one block of the component and writes it at the row and column of output. */
    public void transformBlock(int component, short[] coefficients, BlockSource output, int row, int column) {
        if (quantValues == null || component >= quantValues.length) {
            startPass();
        }
        short[] quant = quantValues[component];
        double[] values = new double[64];
        for (int i = 0; i < 64; i++) {
            values[i] = coefficients[i] * (quant == null ? 1 : quant[i]);
        }
        double[] rows = new double[64];
        for (int v = 0; v < 8; v++) {
            for (int x = 0; x < 8; x++) {
                double sum = 0;
                for (int u = 0; u < 8; u++) {
                    sum += COSINES[x][u] * values[v * 8 + u];
                }
                rows[v * 8 + x] = sum;
            }
        }
        for (int y = 0; y < 8; y++) {
            byte[] line = output.getRow(row + y);
            for (int x = 0; x < 8; x++) {
                double sum = 0;
                for (int v = 0; v < 8; v++) {
                    sum += COSINES[y][v] * rows[v * 8 + x];
                }
                int sample = (int) Math.round(sum) + 128;
                line[column + x] = (byte) (sample < 0 ? 0 : (sample > 255 ? 255 : sample));
            }
        }
    }
}
