package com.spire.pdf.packages;

/**
 * Cuts tiles of one-byte samples: the part of a tile that a region covers, and the largest tile
 * (in samples) that may be read at once (0 sets no limit).
 */
public final class TileCodec {
    private static int maxArea;

    private TileCodec() {
    }

    public static int getMaxArea() {
        return maxArea;
    }

    /**
     * The samples of the region of a tile of the given width and height, row after row. Where a
     * target is given they are copied into it, else the tile's samples are the region's; with
     * bottomUp the rows are taken from the last upwards.
     */
    public static byte[] transform(byte[] data, int width, int height, byte[] target, Rectangle region, boolean bottomUp) {
        if (target == null) {
            if (!bottomUp) {
                return data;
            }
            target = new byte[data.length];
            region = new Rectangle(0, 0, width, height);
        }
        int rows = region.getHeight();
        int columns = region.getWidth();
        for (int row = 0; row < rows; row++) {
            int sourceRow = bottomUp ? region.getTop() + rows - 1 - row : region.getTop() + row;
            System.arraycopy(data, sourceRow * width + region.getLeft(), target, row * columns, columns);
        }
        return target;
    }
}
