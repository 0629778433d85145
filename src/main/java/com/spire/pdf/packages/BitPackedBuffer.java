/*
 * Reads and writes single bits in a byte buffer, most significant bit first, moving to the next
 * byte after eight bits.
 */
package com.spire.pdf.packages;

public class BitPackedBuffer extends BlockInfo {
    public BitPackedBuffer(int blockLength,
                    int rbLength,
                    byte[] buffer) {
        super(blockLength, rbLength, buffer);
    }

    /**
     * Starts at 7, so the first bit taken from each byte is its top bit; for 0xA0, reads give 1,
     * 0, 1, 0.
     */
    private int bitPosition = 7;

    @Override
    public byte readBit() {
        byte result = (byte) ((buffer[byteIndex] >> bitPosition) & 1);
        bitPosition--;
        if (bitPosition == -1) {
            bitPosition = 7;
            byteIndex++;
        }
        return result;
    }

    @Override
    public void writeBit(byte value) {
        // ORs the bit in, so it can only set bits and needs the buffer byte to start at zero.
        buffer[byteIndex] |= value << bitPosition;
        bitPosition--;
        if (bitPosition == -1) {
            bitPosition = 7;
            byteIndex++;
        }
    }

    @Override
    public void alignToByte() {
        bitPosition = 7;
        // Moves byteIndex past byteCount bytes, plus one more when bitCount leaves a partial byte;
        // for example, a bitCount of 12 adds byteCount + 1.
        if (bitCount % 8 == 0) {
            byteIndex += byteCount;
        } else {
            byteIndex += byteCount + 1;
        }
    }
}
