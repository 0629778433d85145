package com.spire.pdf.packages;

/**
 * The block type of a JPEG component sampled at half the MCU's rate across and the full rate
 * down (4:2:2): each sample coded is the rounded mean of two neighbouring full-rate samples of a row.
 */
public class DoubleBlockType extends BlockType {

    @Override
    public short[][] forwardTransform(short[][] samples) {
        int rows = samples.length;
        int columns = rows == 0 ? 0 : samples[0].length / 2;
        short[][] result = new short[rows][columns];
        for (int y = 0; y < rows; y++) {
            short[] row = samples[y];
            for (int x = 0; x < columns; x++) {
                int sum = row[2 * x] + row[2 * x + 1];
                result[y][x] = (short) ((sum + 1) >> 1);
            }
        }
        return result;
    }
}
