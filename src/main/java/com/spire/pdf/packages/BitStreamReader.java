/*
 * Reads bytes, and bits most significant first, from a byte array through one shared position. Bit
 * reads keep position on the current byte until all eight of its bits are taken, so a byte read in
 * the middle of a byte returns that same byte whole; call alignToByte first to move to the next
 * byte boundary.
 */
package com.spire.pdf.packages;

public class BitStreamReader {
    private byte[] data;

    public int position = 0;
    private int bitIndex = 7;

    public BitStreamReader(byte[] data) {
        this.data = data;
    }

    public void readShorts(short[] array) {
        int i = 0;
        int index = 0;
        while (i < array.length) {
            if (position < data.length) {
                byte b = data[position++];
                // Once data runs out, the remaining elements are left as they were rather than set
                // to zero.
                array[index] = (short) (b & 0xff & 0xff); // Ensure the value is between 0 and 255
            }
            index++;
            i = index;
        }
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readBit() {
        short value = readByte();
        int bit = (value & (1 << bitIndex)) >> bitIndex;
        bitIndex--;
        if (bitIndex == -1) {
            bitIndex = 7;
        } else {
            // Steps back so the next readBit sees the same byte; only after bit 0 has been read
            // does position stay advanced.
            skipBytes(-1);
        }
        return bit;
    }

    public short readByte() {
        // Past the end it returns 0 and leaves position where it is.
        if (position >= data.length) {
            return 0;
        }
        byte b = data[position++];
        return (short)(b & 0xff & 0xff); // Ensure the value is between 0 and 255
    }

    public int readBits(int count) {
        int result = 0;
        int i = 0;
        while (i < count) {
            result <<= 1;
            // Each bit is shifted in from the right, so reading 1, 0, 1 yields 5.
            result |= readBit();
            i++;
        }
        return result;
    }

    public void alignToByte() {
        if (bitIndex != 7) {
            // After three bits bitIndex is 4, so five bits are read and the next read starts on a
            // fresh byte.
            readBits(bitIndex + 1);
        }
    }

    // Treats fewer than 11 remaining bytes as the end of the data.
    public boolean isNearEnd() {
        return (position == data.length) || ((data.length - position) < 11);
    }
}
