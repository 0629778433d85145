package com.spire.pdf.packages;

/**
 * Makes room for the coefficient blocks of a JPEG component, and lays the
 * samples of a decoded block out as its rows.
 */
public final class BlockAllocator {

    private BlockAllocator() {
    }

    /** A grid of empty blocks, rows by columns. */
    public static Block2[][] allocateBlocks(int rows, int columns) {
        Block2[][] blocks = new Block2[rows][columns];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                blocks[r][c] = new Block2();
            }
        }
        return blocks;
    }

    /** The samples of a block, row after row, as its rows of samples. */
    public static byte[][] toPixelBlocks(byte[] samples) {
        int size = DecoderConstants.BLOCK_DIM;
        byte[][] rows = new byte[samples.length / size][size];
        for (int r = 0; r < rows.length; r++) {
            System.arraycopy(samples, r * size, rows[r], 0, size);
        }
        return rows;
    }
}
