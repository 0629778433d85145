package com.spire.pdf.packages;

/**
 * Walks the pixels of a region row by row and hands each to a sink with the block that its
 * locked units are read from: the pixel's column and row in the region, then its x and y in
 * the image.
 */
public class BlockPixelWalker {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final BlockInfo block;

    public BlockPixelWalker(int x, int y, int width, int height, BlockInfo block) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.block = block;
    }

    public void run(PixelSink2 sink) {
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                sink.writePixel(column, row, x + column, y + row, block);
            }
        }
    }
}
