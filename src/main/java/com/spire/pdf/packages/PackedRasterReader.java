package com.spire.pdf.packages;

public class PackedRasterReader extends EventSink {
    public PackedRasterReader(RasterImage rasterImage, BlockLayout blockLayout) {
        super(rasterImage, blockLayout);
    }

    @Override // com.spire.pdf.packages.EventSink
    public Handler4 createHandler() {
        throw new InvalidStateException(StandardSpecHolder.decodeReversedXor(""));
    }

    @Override // com.spire.pdf.packages.EventSink
    public void readPixels(byte[] buffer) {
        byte[] firstChunk = ((ChunkedByteBuffer2) getBuffer()).getFirstChunk();
        if (originX == 0 && originY == 0 && nestingDepth == getSourceImage().getWidth() && visibleHeight == getSourceImage().getHeight()) {
            System.arraycopy(firstChunk, 0, buffer, 0, firstChunk.length);
            return;
        }
        // Four bytes per pixel; copy the visible region row by row
        int sourceStride = getSourceImage().getWidth() * 4;
        int rowBytes = nestingDepth * 4;
        int sourceOffset = (originX * 4) + (originY * sourceStride);
        int targetOffset = 0;
        int row = 0;
        while (row < visibleHeight) {
            System.arraycopy(firstChunk, sourceOffset, buffer, targetOffset, rowBytes);
            sourceOffset += sourceStride;
            targetOffset = operandCount + rowBytes + targetOffset;
            row++;
        }
    }
}
