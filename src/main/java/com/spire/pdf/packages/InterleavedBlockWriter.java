package com.spire.pdf.packages;

public class InterleavedBlockWriter extends BlockWriter {

    public InterleavedBlockWriter(PdfBitmap4 image, BlockLayout layout, BlockOptions options) {
        super(image, layout, options);
    }

    @Override
    public void processBlocks() {
        byte[] blockBuffer = getBlockData();
        if ((super.blockIndex % 2) == 0) {
            interleaveBlock(blockBuffer);
        } else {
            BlockCallback callback = getCallback();
            BlockInfo blockInfo = createBlockInfo(blockBuffer);
            BlockProcessor processor = new BlockProcessor(
                    super.blockIndex,
                    super.blockRow,
                    super.blockSize,
                    super.blockCount,
                    blockInfo);
            RasterSinkAdapter visitor = new RasterSinkAdapter(this, callback);
            processor.run(visitor);
        }
    }

    @Override
    public int lookupTable(int index) {
        int[] table = LookupTables.table;
        return table[index];
    }

    @Override
    public BlockInfo createBlockInfo(byte[] blockBuffer) {
        return new StridedBlockInfo(super.blockSize, super.blockStride, blockBuffer);
    }

    private void interleaveBlock(byte[] blockBuffer) {
        ChunkedByteBuffer2 buffer = (ChunkedByteBuffer2) getOutputBuffer();
        byte[] outputBuffer = buffer.getFirstChunk();

        int lineWidth = (int) Math.ceil(getImageInfo().getWidth() / 2.0f);
        int mask = super.blockRow * lineWidth + super.blockIndex / 2;
        int copyLen = (int) Math.ceil(super.blockSize / 2.0f);
        boolean hasOverlap = super.blockSize % 2 != 0;
        boolean lastRow = super.blockIndex + super.blockSize >= getImageInfo().getWidth();
        int offset = 0;

        for (int i = 0; i < super.blockCount; i++) {
            if (hasOverlap && !lastRow) {
                System.arraycopy(blockBuffer, offset, outputBuffer, mask, copyLen - 1);
                // the last byte is shared with the next block: merge only its high nibble
                int idx = mask + copyLen - 1;
                outputBuffer[idx] = (byte)(outputBuffer[idx] | (byte)(blockBuffer[offset + copyLen - 1] & 240));
            } else {
                System.arraycopy(blockBuffer, offset, outputBuffer, mask, copyLen);
            }

            mask += lineWidth;
            offset += super.blockStride + copyLen;
        }
    }
}
