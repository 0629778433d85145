package com.spire.pdf.packages;

/**
 * Moves a block of pixels through a filter host: from an int buffer into a byte buffer, with
 * the offsets, steps and sizes of each.
 *
 * Implementations name the work transform or forwardBlock; each name hands on to the other.
 */
public abstract class ProcessingTask {

    public void transform(FilterHost host, int[] pixels, int x, int y, int width, int height,
                          int offset, int scanSize, byte[] data, int dataOffset, int dataScanSize) {
        forwardBlock(host, pixels, x, y, width, height, offset, scanSize, data, dataOffset, dataScanSize);
    }

    public void forwardBlock(FilterHost host, int[] pixels, int x, int y, int width, int height,
                             int offset, int scanSize, byte[] data, int dataOffset, int dataScanSize) {
        transform(host, pixels, x, y, width, height, offset, scanSize, data, dataOffset, dataScanSize);
    }
}
