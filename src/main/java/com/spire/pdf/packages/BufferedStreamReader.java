/*
 * Reads big-endian primitive values from an InputSource by loading its data into a growable byte
 * array and serving reads from that array; every write, mark and reset operation throws. Loading
 * is lazy: fillBuffer requests as many bytes as the source reports remaining and grows buf through
 * growBuffer up to max, and once a read returns nothing it sets eof and closes the source. The
 * fields c (bytes loaded) and pos (next read index) are shared by all readers. Each multi-byte
 * read takes a fast path when all its bytes are already loaded, and otherwise falls back to
 * readByteSlow for each byte. Loaded data is never discarded, so seek can move backwards freely.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.DocumentStructure;

import java.io.InputStream;

public class BufferedStreamReader implements ByteSource4 {

    /**
     * Wraps the source with default buffer sizes.
     *
     * @param src the source to read from
     */
    public BufferedStreamReader(InputSource src) {
        // 262144 is 256 KiB, used both as the initial size and as the growth step;
        // Integer.MAX_VALUE leaves the size without a practical cap.
        this(src, 262144, 262144, Integer.MAX_VALUE);
    }

    /**
     * @param src             the source to read from
     * @param initBufferSize  int initial buffer size
     * @param increaseBuffer  int buffer increase size on exhaustion
     * @param maxBufferLength int max buffer size
     */
    public BufferedStreamReader(InputSource src, int initBufferSize, int increaseBuffer, int maxBufferLength) {
        super();

        // The initial size may be zero, but the growth step and the cap must be positive and the
        // source non-null.
        if (initBufferSize < 0 || increaseBuffer <= 0 || maxBufferLength <= 0 || src == null) {
            throw new RuntimeException();
        }

        is = src;
        // One extra byte is added unless the size is Integer.MAX_VALUE, where +1 would overflow;
        // for example, 262144 gives a 262145-byte array.
        buf = new byte[initBufferSize < Integer.MAX_VALUE ? initBufferSize + 1 : initBufferSize];
        increase = increaseBuffer;
        // The cap gets the same +1 adjustment and the same overflow guard as the initial size.
        max = (maxBufferLength < Integer.MAX_VALUE) ? (maxBufferLength + 1) : (maxBufferLength);
        this.c = 0;
        pos = 0;
        eof = false;
    }

    /**
     * Wraps the input stream to get buffered features.
     *
     * @param is the stream to read from
     */
    public BufferedStreamReader(InputStream is) {
        this(InputSource.fromStream(is));
    }

    /**
     * @param is              the stream to read from
     * @param initBufferSize  int initial buffer size
     * @param increaseBuffer  int buffer increase size on exhaustion
     * @param maxBufferLength int max buffer size
     */
    public BufferedStreamReader(InputStream is,
                                int initBufferSize,
                                int increaseBuffer,
                                int maxBufferLength) {
        this(InputSource.fromStream(is), initBufferSize, increaseBuffer, maxBufferLength);
    }

    private void growBuffer() {
        // The step is increase, unless that would pass max, in which case it is the room left; for
        // example, length 10, increase 8 and max 14 give 4. A step of zero or less means the cap
        // is reached.
        int len = (buf.length + increase > max) ? (max - buf.length) : increase;

        if (len <= 0) {
            throw new RuntimeException(AnimationKind.decode("") + max + DocumentStructure.decode(""));

        }
        byte[] newBuf;
        try {
            newBuf = new byte[buf.length + increase];
        } catch (MemoryExhaustedError er) {
            // An allocation failure is turned into an unchecked RuntimeException.
            throw new RuntimeException(AnimationKind.decode(""));
        }

        // Only the first c bytes are copied, because only those hold loaded data.
        System.arraycopy(buf, 0, newBuf, 0, c);
        buf = newBuf;
    }

    private void fillBuffer() {
        /* read the remaining data of the source into the buffer */
        int len, n;
        len = 0;

        if (!eof) {
            // Remaining bytes are taken as getSize() minus getLength(). When that is zero, one
            // byte is still requested so that the read below can detect the end of the data.
            len = (int) (is.getSize() - is.getLength());
            len = len == 0 ? 1 : len;

            // The buffer grows until the requested count fits after the c bytes already loaded.
            while (c + len > buf.length) {
                growBuffer();
            }

            // A single read may return fewer bytes than requested, so reading repeats until all
            // have arrived or a read returns nothing.
            while (true) {
                n = is.read(buf, c, len);
                if (n > 0) {
                    c += n;
                    len -= n;
                }

                if (len <= 0 || n <= 0) {
                    break;
                }
            }

            // A read returning nothing marks the source as exhausted. The source is closed here,
            // so close() must not close it again.
            if (n <= 0) {
                eof = true;
                is.close();
                is = null;
            }
        } else {
            // Callers check eof before calling fillBuffer, so reaching this branch is an error.
            throw new RuntimeException(DocumentStructure.decode(""));
        }
    }

    @Override
    public int getLength() {
        // Forces the whole source into memory, so c becomes the total length.
        while (!eof) {
            fillBuffer();
        }
        return c;
    }

    @Override
    public void mark(int i) {
        throw new RuntimeException(AnimationKind.decode(""));
    }

    @Override
    public int getMark() {
        throw new RuntimeException(AnimationKind.decode(""));
    }

    @Override
    public void close() {
        // The source is closed only if fillBuffer has not already closed it at end of data.
        buf = null;

        if (!eof) {
            is.close();
            is = null;
        }
    }

    @Override
    public byte readBufferedByte() {
        return (pos < c) ? buf[pos++] : readByteSlow();
    }

    @Override
    public long readUnsignedInt() {
        // pos + 3 < c means the four bytes pos..pos+3 are already loaded. The final mask keeps the
        // value unsigned; for example, FF FF FF FE gives 4294967294 instead of -2.
        if (pos + 3 < c) {
            return (
                    (buf[pos++] & 0xFF) << 24
                            | (buf[pos++] & 0xFF) << 16
                            | (buf[pos++] & 0xFF) << 8
                            | (buf[pos++] & 0xFF))
                            & 0xFFFFFFFFL;
        }

        // Java evaluates operands left to right, so the first byte read becomes the most
        // significant one.
        return (
                (readByteSlow() & 0xFF) << 24
                        | (readByteSlow() & 0xFF) << 16
                        | (readByteSlow() & 0xFF) << 8
                        | (readByteSlow() & 0xFF))
                        & 0xFFFFFFFFL;
    }

    @Override
    public void reset(int i) {
        throw new RuntimeException(AnimationKind.decode(""));
    }

    @Override
    public int getPosition() {
        return pos;
    }

    @Override
    public int readUnsignedShort() {
        // Two loaded bytes are needed; the result ranges from 0 to 65535.
        if (pos + 1 < c) {
            return (buf[pos++] & 0xFF) << 8 | (buf[pos++] & 0xFF);
        }
        return (readByteSlow() & 0xFF) << 8 | (readByteSlow() & 0xFF);
    }

    @Override
    public void writeLong(long i) {
        throw new RuntimeException(DocumentStructure.decode(""));
    }

    @Override
    public void writeDouble(double d) {
        throw new RuntimeException(DocumentStructure.decode(""));
    }

    @Override
    public double readDouble() {
        long l;
        // pos + 7 < c means all eight bytes are loaded.
        if (pos + 7 < c) {
            l = ((long) (buf[pos++] & 0xFF) << 56)
                    | ((long) (buf[pos++] & 0xFF) << 48)
                    | ((long) (buf[pos++] & 0xFF) << 40)
                    | ((long) (buf[pos++] & 0xFF) << 32)
                    | ((long) (buf[pos++] & 0xFF) << 24)
                    | ((long) (buf[pos++] & 0xFF) << 16)
                    | ((long) (buf[pos++] & 0xFF) << 8)
                    | ((long) (buf[pos++]) & 0xFF);
        } else {
            l = ((long) (readByteSlow() & 0xFF) << 56)
                    | ((long) (readByteSlow() & 0xFF) << 48)
                    | ((long) (readByteSlow() & 0xFF) << 40)
                    | ((long) (readByteSlow() & 0xFF) << 32)
                    | ((long) (readByteSlow() & 0xFF) << 24)
                    | ((long) (readByteSlow() & 0xFF) << 16)
                    | ((long) (readByteSlow() & 0xFF) << 8)
                    | ((long) (readByteSlow()) & 0xFF);
        }

        // The assembled 64-bit pattern is turned into a double through the BigEndianReader
        // helpers.
        return BigEndianReader.bytesToDoubleAt(BigEndianReader.unsignedIntToBytes(l), 0);
    }

    @Override
    public float readFloat() {
        int i;
        if (pos + 3 < c) {
            i = ((buf[pos++] & 0xFF) << 24
                    | (buf[pos++] & 0xFF) << 16
                    | (buf[pos++] & 0xFF) << 8
                    | (buf[pos++] & 0xFF));
        } else {
            i = ((readByteSlow() & 0xFF) << 24
                    | (readByteSlow() & 0xFF) << 16
                    | (readByteSlow() & 0xFF) << 8
                    | (readByteSlow() & 0xFF));
        }
        // The 32-bit pattern is reinterpreted as a float through the same helpers.
        return BigEndianReader.bytesToFloat(BigEndianReader.unsignedIntToBytes(i), 0);
    }

    @Override
    public void writeInt(int i) {
        throw new RuntimeException(DocumentStructure.decode(""));
    }

    @Override
    public long readLong() {
        if (pos + 7 < c) {
            return ((long) (buf[pos++] & 0xFF) << 56)
                    | ((long) (buf[pos++] & 0xFF) << 48)
                    | ((long) (buf[pos++] & 0xFF) << 40)
                    | ((long) (buf[pos++] & 0xFF) << 32)
                    | ((long) (buf[pos++] & 0xFF) << 24)
                    | ((long) (buf[pos++] & 0xFF) << 16)
                    | ((long) (buf[pos++] & 0xFF) << 8)
                    | ((long) (buf[pos++]) & 0xFF);
        }

        return ((long) (readByteSlow() & 0xFF) << 56)
                | ((long) (readByteSlow() & 0xFF) << 48)
                | ((long) (readByteSlow() & 0xFF) << 40)
                | ((long) (readByteSlow() & 0xFF) << 32)
                | ((long) (readByteSlow() & 0xFF) << 24)
                | ((long) (readByteSlow() & 0xFF) << 16)
                | ((long) (readByteSlow() & 0xFF) << 8)
                | ((long) (readByteSlow()) & 0xFF);
    }

    @Override
    public int bufferOffset() {
        return 0;
    }

    @Override
    public int skip(int i) {
        // Bounds are only enforced once the whole source is loaded. Before that, pos may pass c,
        // and the next read loads more data to reach it.
        if (eof && pos + i > c) {
            throw new RuntimeException();
        }
        pos += i;
        return i;
    }

    @Override
    public void readFully(byte[] data, int off, int len) {
        // The fast path copies directly; otherwise data is loaded until the range fits or the
        // source ends.
        if (pos + len <= c) {
            System.arraycopy(buf, pos, data, off, len);
            pos += len;
        } else {
            while (!eof && pos + len > c) {
                fillBuffer();
            }

            // The source ended before len bytes were available from pos.
            if (pos + len > c) {
                throw new RuntimeException();
            }

            System.arraycopy(buf, pos, data, off, len);
            pos += len;
        }
    }

    @Override
    public byte readByte() {
        // readByteSlow does its own in-buffer check, so a byte is still served from buf when one
        // is available.
        return readByteSlow();
    }

    @Override
    public void flush() {
        // nothing to do
    }

    @Override
    public void writeFloat(float f) {
        throw new RuntimeException(AnimationKind.decode(""));
    }

    @Override
    public void writeByte(byte i) {
        throw new RuntimeException(DocumentStructure.decode(""));
    }

    @Override
    public void seek(int i) {
        // As in skip, a target beyond c is only rejected once eof is known.
        if (eof && i > c) {
            throw new RuntimeException();
        }
        pos = i;
    }

    @Override
    public byte readByteSlow() {
        if (pos < c) {
            return buf[pos++];
        }
        // Loading continues until pos falls inside the loaded data or the source ends.
        while (!eof && pos >= c) { //if out of range
            fillBuffer();
        }

        // pos equal to c after loading means the read is past the end of the data.
        if (pos == c) {
            throw new RuntimeException();
        }
        if (pos <= c) {
            return buf[pos++];
        }

        throw new RuntimeException(AnimationKind.decode(""));
    }

    @Override
    public int readInt() {
        if (pos + 3 < c) {
            return (buf[pos++] & 0xFF) << 24
                    | (buf[pos++] & 0xFF) << 16
                    | (buf[pos++] & 0xFF) << 8
                    | (buf[pos++] & 0xFF);
        }
        return (readByteSlow() & 0xFF) << 24
                | (readByteSlow() & 0xFF) << 16
                | (readByteSlow() & 0xFF) << 8
                | (readByteSlow() & 0xFF);
    }

    @Override
    public short readShort() {
        if (pos + 1 < c) {
            return (short) ((buf[pos++] & 0xFF) << 8 | (buf[pos++] & 0xFF));
        }
        return (short) ((readByteSlow() & 0xFF) << 8
                | (readByteSlow() & 0xFF));
    }

    private InputSource is;
    /**
     * c is the count of valid bytes in buf, and pos may exceed it after skip or seek until more
     * data is loaded.
     */
    private int c;
    private int pos;
    private byte[] buf;
    private int increase;
    /**
     * max holds the cap plus one, matching the extra byte in the buffer length.
     */
    private int max;
    private boolean eof;
}
