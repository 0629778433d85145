package com.spire.pdf.packages;

/**
 * Reads numbers, strings and bytes from a stream, least significant byte
 * first. The {@code next...} methods read each kind of number; the
 * {@code read...} methods hand on to them, so that a subclass that reads
 * another byte order overrides only the {@code next...} ones.
 */
public class InputReader {
    private InputSource stream;
    private final CodePageEncoding encoding;
    private final byte[] scratch = new byte[16];

    public InputReader(InputSource stream) {
        this(stream, CodePageEncoding.utf8NoBom());
    }

    public InputReader(InputSource stream, CodePageEncoding encoding) {
        if (stream == null) {
            throw new NullValueException("stream");
        }
        this.stream = stream;
        this.encoding = encoding;
    }

    /** The reader as the buffer of the bytes it read a value through; {@link #reset} empties it. */
    public InputReader getBuffer() {
        return this;
    }

    /** Empties the buffer of the bytes read for a value, so that none of an earlier read stays. */
    public void reset() {
        java.util.Arrays.fill(this.scratch, (byte) 0);
    }

    public InputSource getBaseStream() {
        return this.stream;
    }

    public InputSource getStream() {
        return this.stream;
    }

    public InputSource getSource() {
        return this.stream;
    }

    public InputSource getInput() {
        return this.stream;
    }

    public InputSource getOutput() {
        return this.stream;
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        dispose(true);
    }

    /** Closes the stream when {@code disposing}; the reader can no longer be used. */
    public void dispose(boolean disposing) {
        if (disposing && this.stream != null) {
            this.stream.close();
            this.stream = null;
        }
    }

    public int read(byte[] buffer, int offset, int count) {
        return this.stream.read(buffer, offset, count);
    }

    /** The next byte, 0 to 255. */
    public int readByte() {
        int b = this.stream.readByte();
        if (b < 0) {
            throw endOfStream();
        }
        return b;
    }

    public int read() {
        return this.stream.readByte();
    }

    public byte readSignedByte() {
        return (byte) readByte();
    }

    public boolean readSmallString() {
        return readByte() != 0;
    }

    /** Up to count bytes; fewer only where the stream ends first. */
    public byte[] readBytes(int count) {
        byte[] result = new byte[count];
        int done = 0;
        while (done < count) {
            int n = this.stream.read(result, done, count - done);
            if (n <= 0) {
                break;
            }
            done += n;
        }
        if (done == count) {
            return result;
        }
        byte[] shorter = new byte[done];
        System.arraycopy(result, 0, shorter, 0, done);
        return shorter;
    }

    public byte[] readBytes(short count) {
        return readBytes((int) count);
    }

    public char[] readChars(int count) {
        int width = Math.max(1, this.encoding.getBytesPerChar());
        byte[] bytes = readBytes(count * width);
        return this.encoding.decodeToChars(bytes, 0, bytes.length);
    }

    /** A string stored as its byte length, seven bits a byte, then its bytes. */
    public String readString() {
        int length = read7BitNumber();
        if (length < 0) {
            throw new IllegalStateException();
        }
        byte[] bytes = readExactly(length);
        return this.encoding.decodeRangeToString(bytes, 0, bytes.length);
    }

    /** An integer stored seven bits a byte, low bits first, the high bit telling that more follow. */
    private int read7BitNumber() {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = readByte();
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException();
    }

    /** A count of bytes as a Word record writes it before them: an unsigned 16-bit number. */
    public int readNumber() {
        return nextUnsignedShort();
    }

    public int readObjectNumber() {
        return readNumber();
    }

    public short nextShort() {
        fill(2);
        return (short) ((this.scratch[0] & 0xFF) | (this.scratch[1] & 0xFF) << 8);
    }

    public int nextUnsignedShort() {
        return nextShort() & 0xFFFF;
    }

    public int nextInt() {
        fill(4);
        return (this.scratch[0] & 0xFF) | (this.scratch[1] & 0xFF) << 8
                | (this.scratch[2] & 0xFF) << 16 | (this.scratch[3] & 0xFF) << 24;
    }

    public long nextUnsignedInt() {
        return nextInt() & 0xFFFFFFFFL;
    }

    public long nextLong() {
        long low = nextInt() & 0xFFFFFFFFL;
        long high = nextInt() & 0xFFFFFFFFL;
        return low | high << 32;
    }

    public long nextLongValue() {
        return nextLong();
    }

    public float nextFloat() {
        return Float.intBitsToFloat(nextInt());
    }

    public double nextDouble() {
        return Double.longBitsToDouble(nextLong());
    }

    /** A decimal stored as its low, middle and high words and its flags. */
    public DecimalValue nextKeyBlock() {
        int[] bits = new int[4];
        for (int i = 0; i < 4; i++) {
            bits[i] = nextInt();
        }
        return new DecimalValue(bits);
    }

    public short readShort() {
        return nextShort();
    }

    public short readInt16() {
        return nextShort();
    }

    public short readShortLE() {
        return nextShort();
    }

    public int readUShort() {
        return nextUnsignedShort();
    }

    public int readUInt16() {
        return nextUnsignedShort();
    }

    public int readUnsignedShort() {
        return nextUnsignedShort();
    }

    public int readInt() {
        return nextInt();
    }

    public int readInt32() {
        return nextInt();
    }

    public long readUInt() {
        return nextUnsignedInt();
    }

    public long readUInt32() {
        return nextUnsignedInt();
    }

    public long readUnsignedInt() {
        return nextUnsignedInt();
    }

    public long readLong() {
        return nextLong();
    }

    public long readInt64() {
        return nextLong();
    }

    public long readLongValue() {
        return nextLongValue();
    }

    public float readFloat() {
        return nextFloat();
    }

    public double readDouble() {
        return nextDouble();
    }

    public DecimalValue readDecimal() {
        return nextKeyBlock();
    }

    /** Moves to the position, counted from the start of the stream. */
    public long seek(long position) {
        return this.stream.seek(position);
    }

    public void skip(int count) {
        this.stream.readFrom(count, 1);
    }

    public void skipBytes(int count) {
        skip(count);
    }

    public void skipByte() {
        readByte();
    }

    /** Passes over the one unused byte that stands before a field (a picture store entry's, before its name length). */
    public void align() {
        skipByte();
    }

    private byte[] readExactly(int count) {
        byte[] bytes = readBytes(count);
        if (bytes.length != count) {
            throw endOfStream();
        }
        return bytes;
    }

    private void fill(int count) {
        int done = 0;
        while (done < count) {
            int n = read(this.scratch, done, count - done);
            if (n <= 0) {
                throw endOfStream();
            }
            done += n;
        }
    }

    private static RuntimeException endOfStream() {
        return new StreamEndException();
    }
}
