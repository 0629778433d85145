/*
 * Writes a decoded block into an image raster that packs two pixels per byte. Blocks starting at
 * an even x are copied row by row straight into the raster buffer's first chunk; odd starts are
 * handed to a BlockPixelWalker over the StridedBlockInfo from createBlockInfo, feeding a
 * RasterSinkAdapter.
 */
package com.spire.pdf.packages;

public class InterleavedBlockWriter extends BlockWriter {

    public InterleavedBlockWriter(PdfBitmap4 image, BlockLayout layout, BlockOptions options) {
        super(image, layout, options);
    }

    @Override
    public void writeRaster() {
        byte[] blockBuffer = getData();
        // An even origin lines up with a byte boundary, so whole bytes can be copied.
        if ((super.originX % 2) == 0) {
            interleaveBlock(blockBuffer);
        } else {
            BlockCallback callback = getRaster();
            BlockInfo blockInfo = createBlockInfo(blockBuffer);
            BlockPixelWalker processor = new BlockPixelWalker(
                    super.originX,
                    super.originY,
                    super.nestingDepth,
                    super.height,
                    blockInfo);
            RasterSinkAdapter visitor = new RasterSinkAdapter(this, callback);
            processor.run(visitor);
        }
    }

    @Override
    public int mapByte(int index) {
        int[] table = LookupTables.table;
        return table[index];
    }

    @Override
    public BlockInfo createBlockInfo(byte[] blockBuffer) {
        return new StridedBlockInfo(super.nestingDepth, super.operandCount, blockBuffer);
    }

    private void interleaveBlock(byte[] blockBuffer) {
        ChunkedByteBuffer2 buffer = (ChunkedByteBuffer2) getRasterBuffer();
        byte[] outputBuffer = buffer.getFirstChunk();

        // Example: width 10, originX 4, originY 2 give lineWidth 5 and mask 12; nestingDepth 3
        // gives copyLen 2 with an odd overlap, so one byte is copied and byte 13 gets only the
        // high nibble.
        int lineWidth = (int) Math.ceil(getImage().getWidth() / 2.0f);
        int mask = super.originY * lineWidth + super.originX / 2;
        int copyLen = (int) Math.ceil(super.nestingDepth / 2.0f);
        boolean hasOverlap = super.nestingDepth % 2 != 0;
        boolean lastRow = super.originX + super.nestingDepth >= getImage().getWidth();
        int offset = 0;

        for (int i = 0; i < super.height; i++) {
            if (hasOverlap && !lastRow) {
                System.arraycopy(blockBuffer, offset, outputBuffer, mask, copyLen - 1);
                // the last byte is shared with the next block: merge only its high nibble
                int idx = mask + copyLen - 1;
                outputBuffer[idx] = (byte)(outputBuffer[idx] | (byte)(blockBuffer[offset + copyLen - 1] & 240));
            } else {
                System.arraycopy(blockBuffer, offset, outputBuffer, mask, copyLen);
            }

            mask += lineWidth;
            // Each source row holds operandCount bytes beyond the copyLen bytes that are copied.
            offset += super.operandCount + copyLen;
        }
    }
}
