package com.spire.pdf.packages;

/**
 * Stream that copies image samples directly into a buffer,
 * either in one piece or row by row for a sub-block.
 * Extends ImageBlockStream and provides direct buffer copy functionality.
 */
public class DirectStreamWriter extends ImageBlockStream {
    private static final int BYTES_PER_SAMPLE = 4;

    private PixelBlitter bufferCopier;

    /**
     * Creates a new DirectStreamWriter.
     *
     * @param image the target PdfBitmap4
     * @param grid  the BlockLayout describing the writer layout
     */
    public DirectStreamWriter(PdfBitmap4 image, BlockLayout grid) {
        super(image, grid);
        this.bufferCopier = (PixelBlitter) image.getDocument().getToolkit().getBlockTransform();
    }

    @Override
    public int computeOffset(int offset) {
        throw new InvalidStateException(LabelDecoder.decodeString(""));
    }

    @Override
    public void copyPixels(byte[] buffer) {
        byte[] srcData = ((ChunkedByteBuffer2) getBuffer()).getFirstChunk();
        Image image = getImage();
        if (this.offsetX == 0 && this.offsetY == 0 &&
                this.nestingDepth == image.getWidth() && this.rows == image.getHeight() &&
                this.operandCount == 0) {
            // Full-image direct copy
            bufferCopier.copy(srcData, 0, buffer, 0, srcData.length / BYTES_PER_SAMPLE);
        } else {
            // Block-based copy
            int imageStride = image.getWidth() * BYTES_PER_SAMPLE;
            int blockStride = this.nestingDepth * BYTES_PER_SAMPLE;
            int srcOffset = this.offsetX * BYTES_PER_SAMPLE + this.offsetY * imageStride;
            for (int row = 0, dstOffset = 0; row < this.rows; row++,
                    dstOffset += blockStride + this.operandCount,
                    srcOffset += imageStride) {
                bufferCopier.copy(srcData, srcOffset, buffer, dstOffset, blockStride / BYTES_PER_SAMPLE);
            }
        }
    }

    @Override
    public Handler4 createHandler() {
        throw new InvalidStateException(MessageDecoder.decodeString(""));
    }

    @Override
    public void setBlock(int size, BlockInfo info) {
        throw new InvalidStateException(MessageDecoder.decodeString(""));
    }

    @Override
    public void writePixels(byte[] buffer) {
        throw new InvalidStateException(LabelDecoder.decodeString(""));
    }
}
