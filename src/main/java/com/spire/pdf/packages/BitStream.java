package com.spire.pdf.packages;

public class BitStream {

    private static final int BITS_PER_BYTE = 8;

    /**
     * Whether the stream has been closed.
     */
    private boolean closed;
    private int bitOffset;
    private InputSource stream;
    private int maxBits;

    /**
     * internal stream is not provided. Instead of created empty memory stream is used.
     */
    public BitStream() {
        this.stream = new ByteArrayStream();
    }

    /**
     * Initializes internal stream
     */
    public BitStream(byte[] data) {
        if (data == null) {
            throw new NullValueException(ArgumentMessages2.decodeString(""));
        }

        this.stream = new ByteArrayStream(data);
        this.maxBits = capacityBits();
    }

    /**
     * Read specified number of bits ( max 32 bits)
     */
    private int readBits(int bitCount) {
        /** Result */
        int result = 0;
        if (bitCount < 0 || bitCount > 32) {
            throw new IllegalArgumentException(StringDecoder9.decode(""));
        }
        if (bitCount != 0) {
            int remainingBits = bitCount;
            byte[] buffer = new byte[1];
            int bitsRead = 0;
            boolean initialized = false;
            while (!initialized || (bitsRead - this.bitOffset < remainingBits)) {
                this.stream.read(buffer, 0, 1);
                byte currentByte = buffer[0];
                bitsRead += BITS_PER_BYTE;
                result = (int) ((result << BITS_PER_BYTE) + (currentByte & 255));
                initialized = true;
            }
            this.bitOffset = (this.bitOffset + remainingBits) % BITS_PER_BYTE;
            /** Now clear bad bits */
            if (this.bitOffset != 0) {
                result = result >> (BITS_PER_BYTE - this.bitOffset);
                this.stream.readFrom(-1L,  1);
            }
            if (remainingBits < 32) {
                result &= ((1 << remainingBits) - 1);
            }
        }
        return result;
    }

    /**
     * Writes specified bit into the stream.
     *
     * @param value bit value to write.
     */
    private boolean writeBit(byte value) {
        if (this.stream.getLength() == this.stream.getSize()) {
            byte[] buf ={(byte) (255 & (int) ((value & 255) << 7))};

            this.stream.write(buf, 0, 1);

            stream.readFrom( -1L,  1);
        } else {
            byte[] buffer={0};
            this.stream.read(buffer, 0, 1);
            stream.readFrom( -1L,  1);
            buffer[0] |= ((value & 255) << ((BITS_PER_BYTE - this.bitOffset) - 1) % BITS_PER_BYTE);
            this.stream.write(buffer, 0, 1);
            stream.readFrom( -1L,  1);
        }

        seek(1, 1);

        int position = this.getBitPosition();
        if (position > this.maxBits) {
            this.maxBits = position;
        }
        return true;
    }

    /**
     * Decodes a string whose characters were XORed alternately with 0x66 and 0x65, starting from the end.
     */
    public static String decodeString(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] buf = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char current = str.charAt(i);
            int next = i - 1;
            buf[i] = (char) (current ^ 0x66);
            if (next < 0) {
                break;
            }
            i = next - 1;
            buf[next] = (char) (str.charAt(next) ^ 0x65);
        }
        return new String(buf);
    }

    /**
     * Calculate maximum number of bits avalable in the stream
     */
    private int capacityBits() {
        return ((int) this.stream.getSize()) * BITS_PER_BYTE;
    }

    /**
     * Move to the specified position.<br/>
     *
     * @param offset specified position
     * @throws IllegalArgumentException if offset is negative.
     */
    private void seekToBit(int offset) {
        if (offset < 0) {
            throw new IllegalArgumentException(ArgumentMessages2.decodeString(""));
        }
        int byteOffset = ((int) offset) / BITS_PER_BYTE;
        this.stream.readFrom(byteOffset, 0);
        this.bitOffset = offset - (BITS_PER_BYTE * byteOffset);
    }

    /**
     * Move on the new offset by specified number of bits. <br/>
     *
     * @param offset specified offset.
     * @throws IllegalArgumentException if the new offset is outside the stream.
     */
    private void skipBits(int offset) {
        int newOffset = this.getBitPosition() + offset;
        if (newOffset < 0 || newOffset > this.capacityBits()) {
            throw new IllegalArgumentException(StringDecoder9.decode(""));
        }
        this.seekToBit(newOffset);
    }

    /**
     * Close stream.
     */
    public void close() {
        this.disposeStream(true);
    }

    /**
     * Close stream. Flag allows to control closing underlying value
     */
    public void disposeStream(boolean disposing) {
        if (!this.closed) {
            if (disposing && stream != null) {
                stream.dispose();
            }
            stream = null;
            this.closed = true;
        }
    }

    /**
     * Read specified number of bits.<br/>
     *
     * @param bitCount specified number of bits.
     * @return chunk of bits as integer
     */
    public int readBitsChecked(int bitCount) {
        if (this.getBitPosition() + bitCount > capacityBits()) {
            throw new IllegalArgumentException(StringDecoder9.decode(""));
        }
        return readBits(bitCount);
    }

    /**
     * Gets underlying value.
     */
    public InputSource getStream() {
        return this.stream;
    }

    public int getMaxBits() {
        return this.maxBits;
    }

    /**
     * Gets current position in the stream (in bits)
     */
    public int getBitPosition() {
        return (((int) this.stream.getLength()) * BITS_PER_BYTE) + this.bitOffset;
    }

    /**
     * Move to the specified position.<br/>
     * origin
     * 0 - from the start
     * 1 - from current position
     * 2 - from end
     * Any other origin is ignored.
     */
    public void seek(int offset, int origin) {
        switch (origin) {
            case 0:
                this.seekToBit(offset);
                break;
            case 1:
                this.skipBits(offset);
                break;
            case 2:
                this.seekToBit(this.getMaxBits() + offset);
                break;
        }

    }

    /**
     * Writes specified number of bits into the stream
     */
    public int writeBits(int value, int bitCount) {
        int typeSize = 256;
        if (bitCount == 0) {
            return 0;
        }
        if (bitCount > typeSize) {
            throw new IllegalArgumentException(ArgumentMessages2.decodeString(""));
        }
        for (int i = 0; i < bitCount; i++) {
            if (!this.writeBit((byte) (value << (typeSize - (bitCount - i)) >>> (typeSize - 1)))) {
                return i;
            }
        }
        return bitCount;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }
}
