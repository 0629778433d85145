/*
 * Copies a rectangular tile of 3-byte pixels out of the source image's first buffer chunk into a
 * target array. Single pixels are written as three bytes, lowest byte first.
 */
package com.spire.pdf.packages;

public class RgbImageTile extends ImageTileBase {
    private static final int BYTES_PER_PIXEL = 3;

    public RgbImageTile(PdfBitmap4 Image, BlockLayout ImageBlockLayout) {
        super(Image, ImageBlockLayout);
    }

    @Override
    public Handler4 createColorModel() {
        throw new InvalidStateException(ConfigState2.decode(""));
    }

    @Override
    public int mapSample(int value) {
        return value;
    }

    @Override
    public void writePixel(int pixel, BlockInfo stream) {
        stream.writeByte((byte) (pixel & 0xff));
        stream.writeByte((byte) ((pixel >> 8) & 0xff));
        stream.writeByte((byte) ((pixel >> 16) & 0xff));
    }

    @Override
    public void copyPixels(byte[] targetArray) {
        byte[] data = ((ChunkedByteBuffer2) getBuffer()).getFirstChunk();
        Image SourceImage = getSourceImage();
        // When the tile covers the whole image with no row padding, the whole chunk is copied in
        // one call.
        if (xOffset == 0 && yOffset == 0 && width == SourceImage.getWidth() && height == SourceImage.getHeight()
                && rowPadding == 0) {
            System.arraycopy(data, 0, targetArray, 0, data.length);
        } else {
            int bytesPerSourceRow = BYTES_PER_PIXEL * SourceImage.getWidth();
            int bytesPerTileRow = BYTES_PER_PIXEL * width;
            // Example: with a source 100 pixels wide, xOffset 2 and yOffset 1, the copy starts at
            // 2*3 + 1*300 = 306.
            int sourceOffset = xOffset * BYTES_PER_PIXEL + yOffset * bytesPerSourceRow;
            int targetOffset = 0;
            for (int i = 0; i < height; i++) {
                System.arraycopy(data, sourceOffset, targetArray, targetOffset, bytesPerTileRow);
                sourceOffset += bytesPerSourceRow;
                // Source rows advance by the full source width, while target rows are packed back
                // to back with rowPadding bytes after each.
                targetOffset += rowPadding + bytesPerTileRow;
            }
        }
    }
}
