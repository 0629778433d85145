package com.spire.pdf.packages;

/**
 * Writes a locked bitmap of 1-bit indices (eight to a byte, the first in the high bit, each row
 * padded to the stride) into an image: packed into the bytes of its raster, a row of the image
 * taking whole bytes, or set as the colours the image gives the indices.
 */
public class BitonalImage extends BlockWriter {

    public BitonalImage(PdfBitmap4 image, BlockLayout layout, BlockOptions options) {
        super(image, layout, options);
    }

    @Override
    public int mapByte(int index) {
        return getImage().getColorModel().packArgb(index);
    }

    @Override
    public void writeRaster() {
        byte[] data = getData();
        byte[] raster = ((ChunkedByteBuffer2) getRasterBuffer()).getFirstChunk();
        int rasterStride = (getImage().getWidth() + 7) / 8;
        int in = 0;
        for (int row = 0; row < height; row++) {
            int outRow = (originY + row) * rasterStride;
            for (int column = 0; column < nestingDepth; column++) {
                int x = originX + column;
                int at = outRow + x / 8;
                int mask = 0x80 >> (x % 8);
                raster[at] = (byte) (bitAt(data, in, column) != 0 ? raster[at] | mask : raster[at] & ~mask);
            }
            in += (nestingDepth + 7) / 8 + operandCount;
        }
    }

    @Override
    public void writeImage() {
        Image image = getImage();
        byte[] data = getData();
        int in = 0;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < nestingDepth; column++) {
                image.setPixel(originX + column, originY + row, mapByte(bitAt(data, in, column)));
            }
            in += (nestingDepth + 7) / 8 + operandCount;
        }
    }

    // The index of the pixel in the column of the row that starts at byte rowStart.
    private static int bitAt(byte[] data, int rowStart, int column) {
        return (data[rowStart + column / 8] >> (7 - column % 8)) & 1;
    }
}
