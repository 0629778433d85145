/*
 * Copies colour data at three bytes per pixel into the first chunk of the raster buffer, either as
 * a whole or as a rectangle placed inside the image. It also decodes three stored bytes into an
 * opaque ARGB int.
 */
package com.spire.pdf.packages;

public class RgbRegionCopier extends AbstractContext {
    private static final int bytesPerPixel = 3;

    public RgbRegionCopier(PdfBitmap4 block, BlockLayout tilingBuffer,
                           BlockOptions en) {
        super(block, tilingBuffer, en);

    }

    @Override
    public void writeRaster() {
        byte[] colorData = getData();
        byte[] bufferedData = ((ChunkedByteBuffer2) getRasterBuffer()).getFirstChunk();
        Image source = getImage();
        // Fast path: the region starts at (0,0), has the image's width and height, and has no
        // extra bytes between rows, so one copy of the buffer's length is enough.
        if (this.originX == 0 && this.originY == 0 && nestingDepth == source.getWidth() &&
                height == source.getHeight() && this.operandCount == 0) {
            System.arraycopy(colorData, 0, bufferedData, 0, bufferedData.length);
        } else {
            // Otherwise each row copies nestingDepth*3 bytes to its place in the buffer. Example:
            // width 10, originX 2, originY 1 and nestingDepth 4 give a row step of 30, 12 bytes
            // per row and a first offset of 36.
            int sourceStep = source.getWidth() * 3;
            int copyStride = this.nestingDepth * 3;
            int sourceOffset = this.originX * 3 + this.originY * sourceStep;
            int streamIndex = 0;

            for (int row = 0; row < this.height; row++) {
                System.arraycopy(colorData, streamIndex, bufferedData,
                        sourceOffset, copyStride);
                sourceOffset += sourceStep;
                // The source skips operandCount extra bytes after each row.
                streamIndex += copyStride + this.operandCount;
            }
        }
    }


    @Override
    public Handler4 createDecoder() {
        // This class supports no decoder; every call throws.
        throw new InvalidStateException(
                BlockCipherBuffer.unscramble(""));
    }


    @Override
    public int readArgb(BlockInfo dataContext) {
        // The first byte read fills bits 0-7, the second bits 8-15 and the third bits 16-23, and
        // alpha is forced to 0xff.
        return 0xff000000 | dataContext.readByte() & 0xff |
                (dataContext.readByte() & 0xff) << 8 |
                (dataContext.readByte() & 0xff) << 16;
    }

}
