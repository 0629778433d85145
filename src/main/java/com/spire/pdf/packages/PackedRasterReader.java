/*
 * Copies a region of pixels from the first chunk of its buffer into a caller's array. The copy is
 * done in one call when the region is the whole image, otherwise row by row. Creating a handler is
 * unsupported and always throws.
 */
package com.spire.pdf.packages;

public class PackedRasterReader extends ImageBlockStream {
    public PackedRasterReader(PdfBitmap4 rasterImage, BlockLayout blockLayout) {
        super(rasterImage, blockLayout);
    }

    @Override // com.spire.pdf.packages.ImageBlockStream
    public Handler4 createHandler() {
        throw new InvalidStateException(StandardSpecHolder.decodeReversedXor(""));
    }

    @Override // com.spire.pdf.packages.ImageBlockStream
    public void copyPixels(byte[] buffer) {
        byte[] firstChunk = ((ChunkedByteBuffer2) getBuffer()).getFirstChunk();
        // Whole-image case: the destination must hold at least the full chunk, or arraycopy
        // throws.
        if (offsetX == 0 && offsetY == 0 && nestingDepth == getImage().getWidth() && rows == getImage().getHeight()) {
            System.arraycopy(firstChunk, 0, buffer, 0, firstChunk.length);
            return;
        }
        // Four bytes per pixel; copy the visible region row by row
        int sourceStride = getImage().getWidth() * 4;
        int rowBytes = nestingDepth * 4;
        // Example: width 10, offsetX 2 and offsetY 3 give a stride of 40 and a start of 8 + 120 =
        // 128.
        int sourceOffset = (offsetX * 4) + (offsetY * sourceStride);
        int targetOffset = 0;
        int row = 0;
        while (row < rows) {
            System.arraycopy(firstChunk, sourceOffset, buffer, targetOffset, rowBytes);
            sourceOffset += sourceStride;
            targetOffset = operandCount + rowBytes + targetOffset;
            row++;
        }
    }
}
