package com.spire.pdf.packages;

/**
 * The block type of a JPEG component sampled at half the MCU's rate both across and down
 * (4:2:0): each sample coded is the rounded mean of a 2x2 square of the full-rate samples.
 */
public class ScaledBlockType extends BlockType {

    @Override
    public short[][] forwardTransform(short[][] samples) {
        int rows = samples.length / 2;
        int columns = rows == 0 ? 0 : samples[0].length / 2;
        short[][] result = new short[rows][columns];
        for (int y = 0; y < rows; y++) {
            short[] upper = samples[2 * y];
            short[] lower = samples[2 * y + 1];
            for (int x = 0; x < columns; x++) {
                int sum = upper[2 * x] + upper[2 * x + 1] + lower[2 * x] + lower[2 * x + 1];
                result[y][x] = (short) ((sum + 2) >> 2);
            }
        }
        return result;
    }
}
