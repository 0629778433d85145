/*
 * Reads typed values and single bits from a byte source that subclasses supply through readRawByte
 * and read. It tracks a byte position, a bit offset within the current byte, and a lower bound,
 * markStart, below which the position may not be set. Multi-byte numbers are assembled from a
 * shared 8-byte scratch buffer in the order held in byteOrder, which is big-endian by default. Bit
 * reads step back a byte until all eight of its bits are taken, so bit reads and byte reads share
 * one position. Marks are kept as parallel stacks of position and bit offset, and the position and
 * bit-offset accessors fail once closeStream has run.
 */
package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteOrder;

public abstract class BufferedBitReader implements DataInput {
    private boolean closed = false;
    /**
     * Pushed and popped together with bitOffsetStack, so the two stacks keep the same depth and
     * each pair describes one saved point.
     */
    private final LongStack positionStack = new LongStack(null);
    private final LongStack bitOffsetStack = new LongStack(null);
    /**
     * Scratch space for readShort, readInt and readLong; only the first 2, 4 or 8 bytes of it
     * matter for each read.
     */
    private final byte[] buffer = new byte[8];
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    public long position = 0;
    /**
     * Lowest position that setPosition and popMark accept; seek and flushBits raise it.
     */
    public long markStart = 0;
    /**
     * Index of the next bit to read in the byte at position, from 0 (most significant) to 7; every
     * setPosition call resets it to 0.
     */
    public int bitOffset = 0;
    public int pending;

    @Override
    public abstract int readRawByte() throws IOException;

    @Override
    public boolean canReadBits() {
        return false;
    }

    @Override
    public boolean isRandomAccess() {
        return false;
    }

    @Override
    public long length() {
        return -1L;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    // Saves the current position and bit offset so popMark can return to them.
    @Override
    public void pushMark() {
        try {
            this.positionStack.push(getPosition());
            this.bitOffsetStack.push(getBitOffset());
        } catch (IOException e) {
            e.printStackTrace();
            // getPosition and getBitOffset throw only when the reader is closed, and that checked
            // failure becomes an unchecked one because pushMark declares no IOException.
            throw new RuntimeException(Messages7.getMessage(DiagnosticText.getString("")));
        }
    }

    @Override
    public void popMark() throws IOException {
        // With an empty stack there is nothing to return to, so popMark does nothing instead of
        // failing.
        if (!this.positionStack.isEmpty() && !this.bitOffsetStack.isEmpty()) {
            long pop = this.positionStack.pop();
            // A saved point below markStart can no longer be returned to, because seek or
            // flushBits has moved the bound past it, so popMark raises an IOException.
            if (pop >= this.markStart) {
                setPosition(pop);
                // The bit offset is restored after setPosition because setPosition zeroes it.
                setBitOffset((int) this.bitOffsetStack.pop());
            } else {
                throw new IOException(Messages7.getMessage(MessageCatalog3.getString("")));
            }
        }
    }

    @Override
    public short readShort() throws IOException {
        if (read(this.buffer, 0, 2) >= 0) {
            // Example: bytes 0x12 0x34 give 0x1234 big-endian and 0x3412 little-endian. The low
            // byte is masked with 255 so its sign bit does not spread over the high byte, and the
            // cast to short drops everything above bit 15.
            return ByteOrder.BIG_ENDIAN == this.byteOrder ? (short) ((this.buffer[0] << 8) | (this.buffer[1] & 255)) : (short) ((this.buffer[1] << 8) | (this.buffer[0] & 255));
        }
        throw new EOFException();
    }

    @Override
    public char readChar() throws IOException {
        return (char) readShort();
    }

    @Override
    public byte readByte() throws IOException {
        int readRawByte = readRawByte();
        // readRawByte signals the end of data with a negative value, which becomes an EOFException
        // here instead of a byte.
        if (readRawByte < 0) {
            throw new EOFException(Messages7.getMessage(MessageCatalog3.getString("")));
        }
        return (byte) readRawByte;
    }

    @Override
    public int readUnsignedByte() throws IOException {
        int readRawByte = readRawByte();
        if (readRawByte < 0) {
            throw new EOFException(Messages7.getMessage(DiagnosticText.getString("")));
        }
        return readRawByte;
    }

    @Override
    public boolean readBoolean() throws IOException {
        int readRawByte = readRawByte();
        if (readRawByte >= 0) {
            // Any nonzero byte reads as true, not only 1.
            return readRawByte != 0;
        }
        throw new EOFException(Messages7.getMessage(DiagnosticText.getString("")));
    }

    @Override
    public void readBytesInto(ByteSegment3 byteSegment, int count) throws IOException {
        if (byteSegment == null) {
            throw new NullPointerException(Messages7.getMessage(MessageCatalog3.getString("")));
        }
        // The array is always count long, but the segment length records what read returned, which
        // may be less than count.
        byte[] bytes = new byte[count];
        int read = read(bytes, 0, bytes.length);
        byteSegment.setData(bytes);
        byteSegment.setOffset(0);
        byteSegment.setLength(read);
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Masking undoes sign extension: a stored 0xFFFF reads as short -1 and is returned as
        // 65535.
        return readShort() & 0xffff;
    }

    @Override
    public double readDouble() throws IOException {
        // The 8 bytes are taken as one IEEE 754 bit pattern, so byteOrder applies to the whole
        // double.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public long readUnsignedInt() throws IOException {
        // The same idea for 32 bits: a stored -1 is returned as 4294967295.
        return readInt() & 4294967295L;
    }

    @Override
    public int readInt() throws IOException {
        if (read(this.buffer, 0, 4) < 0) {
            throw new EOFException();
        }
        // Each byte is masked with 255 before shifting, so a byte like 0x80 contributes 0x80 and
        // not a run of sign bits. Example: 01 02 03 04 gives 0x01020304 big-endian and 0x04030201
        // little-endian.
        return ByteOrder.BIG_ENDIAN == this.byteOrder ? ((this.buffer[0] & 255) << 24) | ((this.buffer[1] & 255) << 16) | ((this.buffer[2] & 255) << 8) | (this.buffer[3] & 255) : ((this.buffer[3] & 255) << 24) | ((this.buffer[2] & 255) << 16) | ((this.buffer[1] & 255) << 8) | (this.buffer[0] & 255);
    }

    @Override
    public long readLong() throws IOException {
        if (read(this.buffer, 0, 8) < 0) {
            throw new EOFException();
        }
        if (ByteOrder.BIG_ENDIAN == this.byteOrder) {
            // Built as two 32-bit halves, each masked with 4294967295L so the int's sign does not
            // fill the upper word before the halves are combined. Big-endian puts bytes 0 to 3 in
            // the high half.
            return (4294967295L & (((this.buffer[0] & 255) << 24) | ((this.buffer[1] & 255) << 16) | ((this.buffer[2] & 255) << 8) | (this.buffer[3] & 255))) << 32 | (4294967295L & (((this.buffer[4] & 255) << 24) | ((this.buffer[5] & 255) << 16) | ((this.buffer[6] & 255) << 8) | (this.buffer[7] & 255)));
        }
        // Little-endian mirrors this: bytes 0 to 3 form the low half with byte 0 least
        // significant, and bytes 4 to 7 form the high half.
        return (4294967295L & (((this.buffer[3] & 255) << 24) | ((this.buffer[2] & 255) << 16) | ((this.buffer[1] & 255) << 8) | (this.buffer[0] & 255))) | ((4294967295L & (((this.buffer[7] & 255) << 24) | ((this.buffer[6] & 255) << 16) | ((this.buffer[5] & 255) << 8) | (this.buffer[4] & 255))) << 32);
    }

    @Override
    public void readFully(byte[] bytes, int offset, int len) throws IOException {
        if (offset < 0 || len < 0 || offset + len > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        // read may return fewer bytes than asked, so the loop repeats until len reaches 0; only -1
        // ends it early, as an EOFException.
        while (len > 0) {
            int read = read(bytes, offset, len);
            if (read != -1) {
                offset += read;
                len -= read;
            } else {
                throw new EOFException();
            }
        }
    }

    @Override
    public void readFully(byte[] bytes) throws IOException {
        readFully(bytes, 0, bytes.length);
    }

    @Override
    public int readInto(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public abstract int read(byte[] bytes, int offset, int len) throws IOException;

    @Override
    public void seek(long pos) throws IOException {
        // seek does not move the read position; it only raises markStart to pos, which must lie
        // between the current markStart and the current position. Example: with markStart 10 and
        // position 50, seek(30) sets markStart to 30, while seek(60) or seek(5) throws.
        if (pos > getPosition()) {
            throw new IndexOutOfBoundsException(Messages7.getMessage(DiagnosticText.getString("")));
        }
        if (pos < this.markStart) {
            throw new IndexOutOfBoundsException(Messages7.getMessage(MessageCatalog3.getString("")));
        }
        this.markStart = pos;
    }

    @Override
    public long advance(long n) throws IOException {
        // Goes through setPosition, so a move that would land below markStart throws. The returned
        // count is n unchanged, not a measured distance.
        setPosition(getPosition() + n);
        return n;
    }

    @Override
    public int skipBytes(int n) throws IOException {
        return (int) advance(n);
    }

    @Override
    public void closeStream() throws IOException {
        // ensureOpen makes a second close throw an IOException.
        ensureOpen();
        this.closed = true;
    }

    @Override
    public void finalize() throws Throwable {
        // Closes a reader that is still open when it is collected.
        if (!this.closed) {
            try {
                closeStream();
            } finally {
                super.finalize();
            }
        }
    }

    @Override
    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    @Override
    public ByteOrder getByteOrder() {
        return this.byteOrder;
    }

    // Reads up to LF, CR or CR LF; returns null only when the stream is already at its end.
    @Override
    public String readLine() throws IOException {
        // Each byte becomes one char as it is, without charset decoding, so only single-byte text
        // reads as intended.
        StringBuilder sb = new StringBuilder(80);
        // Records whether anything, even a bare terminator, was read, so a blank line returns ""
        // and only an immediate end of data returns null.
        boolean empty = true;
        loop:
        while (true) {
            int readRawByte = readRawByte();
            switch (readRawByte) {
                case -1:
                    break loop;
                case 10:
                    empty = false;
                    break loop;
                case 13:
                    empty = false;
                    int nextByte = readRawByte();
                    // The byte after a CR belongs to the next line unless it is the LF of a CR LF
                    // pair, so the position steps back one to give it back; at end of data there
                    // is nothing to give back.
                    if (nextByte != 10 && nextByte != -1) {
                        setPosition(getPosition() - 1);
                    }
                    break loop;
                default:
                    empty = false;
                    sb.append((char) readRawByte);
                    break;
            }
        }
        if (!empty) {
            return sb.toString();
        }
        return null;
    }

    @Override
    public String readUTF() throws IOException {
        String result;
        ByteOrder byteOrder = getByteOrder();
        // The length prefix is always big-endian whatever byteOrder is set to; the caller's order
        // is put back once the bytes are read.
        setByteOrder(ByteOrder.BIG_ENDIAN);
        int readUnsignedShort = readUnsignedShort();
        // The prefix counts bytes, so at most 65535 bytes follow it.
        byte[] bytes = new byte[readUnsignedShort];
        char[] chars = new char[readUnsignedShort];
        readFully(bytes, 0, readUnsignedShort);
        setByteOrder(byteOrder);
        result = Utf8Decoder.decode(bytes, chars, 0, readUnsignedShort);
        return result;
    }

    @Override
    public long getPosition() throws IOException {
        ensureOpen();
        return this.position;
    }

    @Override
    public void setPosition(long pos) throws IOException {
        ensureOpen();
        // Any position at or above markStart is accepted; moving always restarts at bit 0 of the
        // new byte.
        if (pos >= getMark()) {
            this.bitOffset = 0;
            this.position = pos;
            return;
        }
        throw new IllegalArgumentException(Messages7.getMessage(MessageCatalog3.getString("")));
    }

    @Override
    public void setBitOffset(int offset) throws IOException {
        ensureOpen();
        // Valid offsets are 0 to 7, one for each bit of a byte.
        if (offset >= 0) {
            if (offset <= 7) {
                this.bitOffset = offset;
                return;
            }
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    @Override
    public int getBitOffset() throws IOException {
        ensureOpen();
        return this.bitOffset;
    }

    // Reads the next bit, most significant first; steps back a byte until all 8 bits of it are used.
    @Override
    public int readBit() throws IOException {
        ensureOpen();
        int offset = this.bitOffset;
        int readRawByte = readRawByte();
        if (readRawByte != -1) {
            // Example: at offset 0, nextOffset is 1 and the byte is shifted right by 7, leaving
            // its top bit. At offset 7, nextOffset wraps to 0, no shift is done, the lowest bit is
            // returned and the position stays past the byte.
            int nextOffset = (offset + 1) & 7;
            if (nextOffset != 0) {
                readRawByte >>= 8 - nextOffset;
                // Stepping back lets the next readBit reread the same byte. setPosition zeroes
                // bitOffset, which is why the new offset is stored only afterwards.
                setPosition(getPosition() - 1);
            }
            this.bitOffset = nextOffset;
            return readRawByte & 1;
        }
        throw new EOFException();
    }

    @Override
    public long readBits(int numBits) throws IOException {
        ensureOpen();
        // 64 is the limit because the result must fit in a long; numBits 0 returns 0 without
        // reading.
        if (numBits < 0 || numBits > 64) {
            throw new IllegalArgumentException();
        }
        long bits = 0;
        for (int n = 0; n < numBits; n++) {
            // Bits are shifted in from the right, so the first bit read ends up most significant:
            // reading 1, then 0, then 1 gives 5.
            bits = (bits << 1) | readBit();
        }
        return bits;
    }

    @Override
    public long getMark() {
        return this.markStart;
    }

    @Override
    public void flushBits() throws IOException {
        // Raises markStart to the current position, so no earlier position can be set again; the
        // bit offset is left as it is.
        seek(getPosition());
    }

    @Override
    public void readChars(char[] chars, int offset, int len) throws IOException {
        // Fills chars[offset] to chars[offset + len - 1] with one readChar each; a failure partway
        // leaves the earlier entries filled.
        if (offset < 0 || len < 0 || offset + len > chars.length) {
            throw new IndexOutOfBoundsException();
        }
        int count = 0;
        int next = offset;
        while (true) {
            int index = next;
            if (count < len) {
                chars[index] = readChar();
                count++;
                next = index + 1;
            } else {
                return;
            }
        }
    }

    @Override
    public void readDoubles(double[] doubles, int offset, int len) throws IOException {
        // Same pattern as readChars, with each element read through readDouble and so in the
        // current byteOrder.
        if (offset < 0 || len < 0 || offset + len > doubles.length) {
            throw new IndexOutOfBoundsException();
        }
        int count = 0;
        int next = offset;
        while (true) {
            int index = next;
            if (count < len) {
                doubles[index] = readDouble();
                count++;
                next = index + 1;
            } else {
                return;
            }
        }
    }

    @Override
    public void readFloats(float[] floats, int offset, int len) throws IOException {
        if (offset < 0 || len < 0 || offset + len > floats.length) {
            throw new IndexOutOfBoundsException();
        }
        int count = 0;
        int next = offset;
        while (true) {
            int index = next;
            if (count < len) {
                floats[index] = readFloat();
                count++;
                next = index + 1;
            } else {
                return;
            }
        }
    }

    @Override
    public void readInts(int[] ints, int offset, int len) throws IOException {
        // Same pattern again, four bytes per entry through readInt.
        if (offset < 0 || len < 0 || offset + len > ints.length) {
            throw new IndexOutOfBoundsException();
        }
        int count = 0;
        int next = offset;
        while (true) {
            int index = next;
            if (count < len) {
                ints[index] = readInt();
                count++;
                next = index + 1;
            } else {
                return;
            }
        }
    }

    @Override
    public void readLongs(long[] longs, int offset, int len) throws IOException {
        if (offset < 0 || len < 0 || offset + len > longs.length) {
            throw new IndexOutOfBoundsException();
        }
        int count = 0;
        int next = offset;
        while (true) {
            int index = next;
            if (count < len) {
                longs[index] = readLong();
                count++;
                next = index + 1;
            } else {
                return;
            }
        }
    }

    @Override
    public void readShorts(short[] shorts, int offset, int len) throws IOException {
        if (offset < 0 || len < 0 || offset + len > shorts.length) {
            throw new IndexOutOfBoundsException();
        }
        int count = 0;
        int next = offset;
        while (true) {
            int index = next;
            if (count < len) {
                shorts[index] = readShort();
                count++;
                next = index + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Called first by the position, bit-offset, bit-reading and close methods, so they throw
     * IOException once closeStream has run.
     */
    public final void ensureOpen() throws IOException {
        if (this.closed) {
            throw new IOException(Messages7.getMessage(DiagnosticText.getString("")));
        }
    }
}
