/*
 * Provides a fixed-capacity byte store: subclasses supply single-byte and chunk access, and this
 * base class keeps the logical size and builds bounds checks, stream transfer, copying and hex
 * dumps on top of them. size marks how far valid content reaches and grows only as writes land
 * beyond it, never past capacity. Stream and buffer transfers go through an 8192-byte scratch
 * array and loop until a read returns nothing. Reads outside [0, size) answer -1 rather than
 * throwing, while writes outside [0, capacity) throw.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ByteBuffer2 {
    /**
     * Count of valid bytes from offset 0; setSize and the write methods keep it at most capacity.
     */
    private int size;

    private final int capacity;

    private static final int BUFFER_SIZE = 8192;

    /**
     * Stored for isResizable only; no method here grows the capacity.
     */
    private final boolean resizable;

    public ByteBuffer2(int size, int capacity) {
        this(size, capacity, false);
    }

    public ByteBuffer2(int size, int capacity, boolean resizable) {
        this.capacity = capacity;
        // A size larger than capacity is cut down, so a subclass built with size 500 and capacity
        // 100 starts with size 100.
        setSize(size);
        this.resizable = resizable;
    }

    /**
     * Get the current size of the buffer in bytes.
     * Valid content exists in the range of {@code [0, getSize()-1]}.
     */
    public int getSize() {
        return size;
    }

    /**
     * Write data starting at the given offset.
     *
     * @return The number of bytes written
     */
    public int writeBytes(int offset, byte[] data, int off, int len) {
        // The offset must fall inside the capacity, not the current size, so that writes can
        // extend the content.
        if (offset < 0 || offset >= this.getCapacity())
            throw new IndexOutOfBoundsException(StringDecoder7.decode(""));
        // The length is clipped to the room left: with capacity 100, offset 90 and len 20, at most
        // 10 bytes go to writeChunk.
        int total = writeChunk(offset, data, off, Math.min(len, this.getCapacity() - offset));
        // Size only grows; rewriting bytes below it leaves it unchanged.
        this.size = Math.max(this.size, offset + total);
        return total;
    }

    public abstract void clear();

    /**
     * Write the data from this buffer's offset 0 for (getSize) bytes into the given outStream
     */
    public int writeTo(OutputStream outStream) throws IOException {
        return writeRange(outStream, 0, this.getSize());
    }

    public abstract int writeChunk(int offset, byte[] data, int off, int len);

    public int writeRange(OutputStream outStream, int offset, int len) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        // Asks for at most one scratch buffer per read, then shrinks the request as total nears
        // len.
        int len1 = Math.min(buffer.length, len);
        int total = 0;
        while (true) {
            int count = readBytes(offset + total, buffer, 0, len1);
            // Stops when the requested range is done or the offset reaches size, where readBytes
            // returns -1.
            if (count <= 0)
                break;
            outStream.write(buffer, 0, count);
            total += count;
            len1 = Math.min(buffer.length, len - total);
        }
        return total;
    }

    /**
     * Return if this is a resizable buffer
     */
    public final boolean isResizable() {
        return this.resizable;
    }

    public int readInto(int offset, byte[] out) {
        return readBytes(offset, out, 0, out.length);
    }

    public void readFrom(InputStream inStream) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len = buffer.length;
        int total = 0;
        while (true) {
            // Reads until the stream reports its end; the data must fit within the capacity.
            int count = inStream.read(buffer, 0, len);
            if (count <= 0)
                break;
            // A chunk that does not fit completely raises IOException. With capacity 10000, a
            // 20000-byte stream writes 8192 bytes, then writeBytes accepts only 1808 of the second
            // chunk and this throws; a chunk starting exactly at capacity makes writeBytes throw
            // IndexOutOfBoundsException instead.
            if (writeBytes(total, buffer, 0, count) != count) {
                throw new IOException(StringDecoder7.decode(""));
            }
            total += count;
        }
    }

    /**
     * Read data starting from the given offset
     *
     * @return The number of bytes read, or -1 if the offset was out of range
     * (reading nothing)
     */
    public int readBytes(int offset, byte[] out, int outOff, int outLen) {
        // Offsets at or past size read nothing and return -1, which the transfer loops treat as
        // the end.
        if (offset < 0 || offset >= this.size)
            return -1;

        return readChunk(offset, out, outOff, Math.min(outLen, this.size - offset));
    }

    public void readFromLimited(InputStream inStream, int len) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        // A len of 0 asks the stream for 0 bytes; read then returns 0 and the loop ends without
        // writing.
        int len1 = Math.min(buffer.length, len);
        int total = 0;

        while (true) {
            int count = inStream.read(buffer, 0, len1);
            if (count <= 0)
                break;
            if (writeBytes(total, buffer, 0, count) != count) {
                throw new IOException(MessageStrings2.decode(""));
            }
            // Tracks how much of the limit is left so that the last request never reads past len.
            len -= count;
            len1 = Math.min(buffer.length, len);
            total += count;
        }
    }

    public String hexDump(int offset, int len) {
        int len1;

        // -1 asks for the whole content; any other len is cut to the size.
        if (len == -1) {
            len1 = Math.min(getSize(), getSize());
        } else {
            len1 = Math.min(len, getSize());
        }

        StringBuilder dump = new StringBuilder();
        StringBuilder lineDump = new StringBuilder();

        // Header line with the size and capacity; with len 0, as toString uses, nothing follows
        // it.
        dump.append(MessageStrings2.decode("")).append(size).append(StringDecoder7.decode("")).append(getCapacity())
                .append("");

        if (len1 > 0) {
            dump.append("\n");
        }

        int bytesRead = 0;

        while (bytesRead < len1) {
            // Each output line covers 16 bytes; the last may be shorter and is padded in the hex
            // column.
            int bytesInLine = Math.min(len1 - bytesRead, 16);

            lineDump.setLength(0);

            // dump content as hex, padding lines shorter than 16 bytes
            for (int lineChar = 0; lineChar < 16; lineChar++) {
                if (lineChar < bytesInLine) {
                    int data = getByte(offset + bytesRead + lineChar);

                    String hex = MessageStrings2.decode("");

                    // The high and low nibbles each pick one character from a decoded lookup
                    // string.
                    lineDump.append(hex.charAt((data >>> 4) & 0xf));
                    lineDump.append(StringDecoder7.decode("").charAt(data & 0xf));
                    lineDump.append(" ");
                } else {
                    lineDump.append(MessageStrings2.decode(""));
                }
                // An extra space after every fourth byte groups the hex column in fours.
                if (((lineChar) % 4) == 3) {
                    lineDump.append(" ");
                }
            }
            lineDump.append(" ");

            // dump content, writing . for unprintable characters
            for (int lineChar = 0; lineChar < bytesInLine; lineChar++) {
                int data = getByte(offset + bytesRead + lineChar);

                // Printable ASCII from 32 to 126 is shown as is; every other byte appears as a
                // dot.
                if (32 <= data && data <= 126) {
                    lineDump.append((char) data);
                } else {
                    lineDump.append('.');
                }
            }
            // trim trailing whitespace
            while (lineDump.length() > 0 && Character.isWhitespace(lineDump.charAt(lineDump.length() - 1))) {
                lineDump.setLength(lineDump.length() - 1);
            }

            dump.append(lineDump);

            bytesRead += 16;

            dump.append("\n");
        }

        return dump.toString();
    }

    public int getByte(int offset) {
        // -1 marks out of range, and masking with 0xff keeps every real byte in 0 to 255, so the
        // two never clash: a stored byte -1 reads back as 255.
        if (offset < 0 || offset >= this.size)
            return -1;

        int b = this.loadByte(offset);
        return b & 0xff;
    }

    public abstract void storeByte(int offset, byte value);

    /**
     * Sets the size, limited to the capacity, and returns the new size.
     */
    public int setSize(int size) {
        // Can shrink the size as well as grow it; reads then stop at the new size.
        this.size = Math.min(size, capacity);
        return this.size;
    }

    public abstract int readChunk(int offset, byte[] out, int outOff, int outLen);

    public int copyAllTo(ByteBuffer2 dst) {
        return copyTo(dst, 0, this.getSize());
    }

    public int getCapacity() {
        return this.capacity;
    }

    public int writeFrom(int offset, byte[] data) {
        return writeBytes(offset, data, 0, data.length);
    }

    public void putByte(int offset, byte value) {
        if (offset < 0 || offset >= this.getCapacity())
            throw new IndexOutOfBoundsException(MessageStrings2.decode(""));
        this.storeByte(offset, value);
        // Writing one byte past the end, at offset 5 when size is 3, makes size 6, and offsets 3
        // and 4 become readable.
        this.size = Math.max(this.size, offset + 1);
    }

    @Override
    public String toString() {
        return hexDump(0, 0);
    }

    public int copyTo(ByteBuffer2 dst, int offset, int len) {
        // offset here is the source offset; the copy always lands at offset 0 of dst.
        return copyRange(0, dst, offset, len);
    }

    public abstract int loadByte(int offset);

    public int copyRange(int dstOffset, ByteBuffer2 dst, int offset, int len) {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len1 = Math.min(buffer.length, len);
        int total = 0;

        while (true) {
            int count = readBytes(offset + total, buffer, 0, len1);
            if (count <= 0)
                break;
            // total advances by what dst accepted, so bytes that dst refused are read again from
            // the source on the next pass; the loop ends when len is used up or the source runs
            // out.
            int wrote = dst.writeBytes(dstOffset + total, buffer, 0, count);
            len -= wrote;
            len1 = Math.min(buffer.length, len);
            total += wrote;
        }
        return total;
    }

}
