/*
 * Writes a rectangle of packed pixels into the block's storage rotated by 180 degrees. Row k and
 * column l of the rectangle land at row height - 1 - (k + x) and column width - 1 - (l + y).
 * Pixels go to the int array if there is one, otherwise to the byte array at 4 bytes per pixel,
 * otherwise through the buffer stream.
 */
package com.spire.pdf.packages;

public class PixelRasterBlock extends AbstractPixelBuffer {
    public PixelRasterBlock(int width, int height) {
        super(width, height);
    }

    @Override
    public void renderLine(Rectangle bounds, int[] line, IntPoint4 origin, IntPoint4 target) {
        int shape_height = getHeight();
        int shape_width = getWidth();

        int w = bounds.getWidth(), h = bounds.getHeight();
        // x, taken from the top, offsets rows, and y, taken from the left, offsets columns.
        int x = bounds.getTop(), y = bounds.getLeft();
        int i = 0;
        int abgr;

        int[] intArray = getIntArray();
        byte[] cs = getByteArray();

        if (intArray != null) {
            for (int k = 0; k < h; ++k)
                for (int l = 0; l < w; ++l) {
                    abgr = line[i++];

                    // For example, in a store 4 wide and 3 high with x = y = 0, the first pixel
                    // goes to (3 - 1) * 4 + 3 = 11, the last slot.
                    intArray[((shape_height - (k + x) - 1) * shape_width + (shape_width -
                            (l + y) - 1))] = abgr;
                }
        } else if (cs != null) {
            for (int k = 0; k < h; ++k)
                for (int l = 0; l < w; ++l) {
                    abgr = line[i++];

                    ByteUtils.putInt(abgr, cs, ((shape_height - (k + x) - 1) * shape_width + (shape_width -
                            (l + y) - 1)) * 4);
                }
        } else {
            for (int k = 0; k < h; ++k)
                for (int l = 0; l < w; ++l) {
                    // Moves the stream to the pixel's byte position and then writes its 4 bytes.
                    getBuffer().readFrom(((shape_height - (k + x) - 1) * shape_width + (shape_width -
                            (l + y) - 1)) * 4, 0);

                    getBuffer().write(ByteConverter2.intToBytes(line[i++]),
                            0, 4);
                }
        }
    }
}
