package com.spire.pdf.packages;

/**
 * A block of pixel rows whose units are four bits, two to a byte, the high nibble first: each
 * row of {@code bitCount} units ends at a byte boundary and is followed by a gap of
 * {@code byteCount} bytes.
 */
public class StridedBlockInfo extends BlockInfo {
    private boolean lowNibble;

    public StridedBlockInfo(int blockLength, int rbLength, byte[] buffer) {
        super(blockLength, rbLength, buffer);
    }

    @Override
    public byte readBit() {
        int packed = buffer[byteIndex];
        byte result = (byte) (lowNibble ? packed & 15 : (packed >> 4) & 15);
        nextUnit();
        return result;
    }

    @Override
    public void writeBit(byte value) {
        buffer[byteIndex] |= lowNibble ? value & 15 : (value & 15) << 4;
        nextUnit();
    }

    @Override
    public void alignToByte() {
        if (lowNibble) {
            byteIndex++;
            lowNibble = false;
        }
        byteIndex += byteCount;
    }

    private void nextUnit() {
        if (lowNibble) {
            byteIndex++;
        }
        lowNibble = !lowNibble;
    }
}
