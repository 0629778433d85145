/*
 * Writes a dictionary index into a block, sending the low three bytes through encodeByte and the
 * high byte as two plain values.
 */
package com.spire.pdf.packages;

public class PackedIntWriter extends ImageBlockStream {

    public PackedIntWriter(PdfBitmap4 image,
                           BlockLayout blockLayout) {
        super(image, blockLayout);
    }

    private void writeEncodedByte(BlockInfo block, byte toWrite) {
        byte[] values = encodeByte(toWrite);
        for (byte value : values) {
            block.writeBit(value);
        }
    }

    @Override
    public void setBlock(int dictionaryIndex, BlockInfo block) {
        writeEncodedByte(block, (byte) (dictionaryIndex & 0xFF));
        writeEncodedByte(block, (byte) ((dictionaryIndex >> 8) & 0xFF));
        writeEncodedByte(block, (byte) ((dictionaryIndex >> 16) & 0xFF));
        // The high byte is written as two plain values.
        int rest = (((byte) ((dictionaryIndex >> 24) & 0xFF)) & 0xFF) << 5;
        block.writeBit((byte) (rest % 255));
        block.writeBit((byte) ((rest / 255) & 0xFF));
    }

}
