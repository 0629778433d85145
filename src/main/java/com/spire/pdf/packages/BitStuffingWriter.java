/*
 * Packs bit fields most-significant-first into a growable byte buffer with bit stuffing: whenever
 * a finished byte is 0xFF, only 7 bits are used in the next byte. The fields byteIndex and
 * bitsLeft form the write cursor that writeBits, writeBit, getLength and copyBytes all share. The
 * buffer starts at 32 bytes and grows by 16 when space runs short.
 */
package com.spire.pdf.packages;

public class BitStuffingWriter {

    public static final int INITIAL_SIZE = 32;

    public static final int GROW_SIZE = 16;

    public byte[] buffer;

    /**
     * Free bits in the current byte, counted from the top; it is 7 instead of 8 right after a 0xFF
     * byte.
     */
    public int bitsLeft = 8;

    public int byteIndex;

    public BitStuffingWriter() {
        buffer = new byte[INITIAL_SIZE];
    }

    /**
     * Decodes a string by XOR-ing every character with 0x14.
     */
    public static String xorChars(Object o){
        String s = (String)o;
        int size = s.length();
        char chars [] = new char[size];

        while(size --> 0)
            chars[size] = (char) (s.charAt(size) ^ 0x14);

        return new String(chars);
    }

    public void reset() {
        byteIndex = bitsLeft = 0;
        bitsLeft = 8;
        ByteArrayUtil.fill(buffer, (byte) 0);
    }

    public int getLength() {
        // A partly filled byte counts as a whole byte: byteIndex 3 with bitsLeft 5 gives 4.
        return (bitsLeft == 8) ? (byteIndex) : (byteIndex + 1);
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Writes the low n bits; a byte that ends up as 0xFF is followed by a byte holding only 7 bits.
     */
    public void writeBits(int bits, int n) {
        // Free bits left: with 32 bytes, byteIndex 30 and bitsLeft 5, this is 8*2 = 16, then
        // 16-8+5 = 13.
        int maxLen = 8 * (this.buffer.length - this.byteIndex);

        maxLen = maxLen - 8 + this.bitsLeft;

        // It grows once, by 16 bytes, keeping a margin of two bits.
        if (maxLen <= (n + 2)) {
            byte[] oldBuffer = this.buffer;
            this.buffer = new byte[oldBuffer.length + GROW_SIZE];
            System.arraycopy(oldBuffer, 0, this.buffer, 0, oldBuffer.length);
        }

        if (n >= bitsLeft) {
            n -= bitsLeft;
            // The top bitsLeft bits of the field fill the current byte; bits above the low n are
            // not masked here, so callers pass a value that fits in n bits.
            buffer[byteIndex] |= bits >> n;
            bitsLeft = (buffer[byteIndex] == (byte) (int) BitUtil
                    .toUnsignedByte(255L))
                    ? 7
                    : 8;
            byteIndex += 1;
            while (n >= bitsLeft) {
                n -= bitsLeft;
                // The mask clears bit bitsLeft, so a byte after 0xFF keeps its top bit zero when
                // only 7 bits are free.
                buffer[byteIndex] |= (bits >> n) & ~(1 << bitsLeft);
                bitsLeft = (buffer[byteIndex] == (byte) (int) BitUtil
                        .toUnsignedByte(255L))
                        ? 7
                        : 8;
                byteIndex += 1;
            }
        }
        // The remaining low n bits go at the top of the free space in the current byte, which
        // stays open.
        if (n > 0) {
            bitsLeft -= n;
            bits &= ((1 << n) - 1);
            buffer[byteIndex] |= (byte) (bits << bitsLeft);
        }
        // If the byte was filled exactly, the cursor moves on and applies the same stuffing rule
        // as above.
        if (bitsLeft == 0) {
            bitsLeft = (buffer[byteIndex] == (byte) (int) BitUtil
                    .toUnsignedByte(255L))
                    ? 7
                    : 8;
            ++byteIndex;
        }
    }

    public byte[] copyBytes(byte[] data) {
        int size = (bitsLeft == 8) ? (byteIndex) : (byteIndex + 1);
        if (data == null) {
            data = new byte[size];
        }
        System.arraycopy(buffer, 0, data, 0,
                (bitsLeft == 8) ? (byteIndex) : (byteIndex + 1));
        return data;
    }

    public void writeBit(int bit) {
        // The bit lands just below the bits already used in the current byte.
        buffer[byteIndex] |= (bit << --bitsLeft);
        if (bitsLeft <= 0) {
            bitsLeft = (buffer[byteIndex] == (byte) (int) BitUtil
                    .toUnsignedByte(255L))
                    ? 7
                    : 8;
            ++byteIndex;
            // The buffer grows only when the cursor reaches its end.
            if (byteIndex == buffer.length) {
                byte[] oldBuffer = buffer;
                buffer = new byte[oldBuffer.length + GROW_SIZE];
                System.arraycopy(oldBuffer, 0, buffer, 0, oldBuffer.length);
            }
        }
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .insert(0, LabelStrings.decode(""))
                .append((byteIndex * 8 + (8 - bitsLeft)))
                .append(SeparatorStrings.decode(""))
                .append(byteIndex)
                .append(LabelStrings.decode(""))
                .append(bitsLeft)
                .toString();
    }
}
