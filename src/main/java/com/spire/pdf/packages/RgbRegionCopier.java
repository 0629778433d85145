package com.spire.pdf.packages;

public class RgbRegionCopier extends AbstractContext {
    private static final int bytesPerPixel = 3;

    public RgbRegionCopier(PdfBitmap4 block, BlockLayout tilingBuffer,
                           BlockOptions en) {
        super(block, tilingBuffer, en);

    }

    @Override
    public void copyRegion() {
        byte[] colorData = getSourceData();
        byte[] bufferedData = ((ChunkedByteBuffer2) getTarget()).getFirstChunk();
        Image source = getImage();
        if (this.originX == 0 && this.originY == 0 && width == source.getWidth() &&
                height == source.getHeight() && this.sourceStride == 0) {
            System.arraycopy(colorData, 0, bufferedData, 0, bufferedData.length);
        } else {
            int sourceStep = source.getWidth() * 3;
            int copyStride = this.width * 3;
            int sourceOffset = this.originX * 3 + this.originY * sourceStep;
            int streamIndex = 0;

            for (int row = 0; row < this.height; row++) {
                System.arraycopy(colorData, streamIndex, bufferedData,
                        sourceOffset, copyStride);
                sourceOffset += sourceStep;
                streamIndex += copyStride + this.sourceStride;
            }
        }
    }


    @Override
    public Handler4 createFilter() {
        throw new InvalidStateException(
                BlockCipherBuffer.unscramble(""));
    }


    @Override
    public int computeArgb(BlockInfo dataContext) {
        return 0xff000000 | dataContext.readByte() & 0xff |
                (dataContext.readByte() & 0xff) << 8 |
                (dataContext.readByte() & 0xff) << 16;
    }

}
