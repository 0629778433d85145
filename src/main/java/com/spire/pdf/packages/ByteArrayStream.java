/*
 * Keeps bytes in an in-memory array and exposes them as a seekable stream that can be read,
 * written, truncated and extended. The data lies between origin and count, both absolute indices
 * into buffer, and position is an absolute cursor. Every public size, length and position value is
 * measured from origin. Streams built from a capacity own a growable array that ensureCapacity,
 * newCapacity and setCapacity reallocate. Streams wrapping a caller's array are fixed to that
 * slice and fail when asked to grow.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

@Marker
public class ByteArrayStream extends ByteSink2 {
    /**
     * Absolute index one past the last data byte; the data length is count minus origin.
     */
    private int count;
    /**
     * Absolute index of the first data byte: the slice start for wrapped arrays, otherwise 0.
     * Seeks may not move before it.
     */
    private int origin;
    /**
     * Absolute cursor that may lie beyond count after a seek; the next write then extends the data
     * up to it.
     */
    private int position;
    private boolean writable;
    private byte[] buffer;
    private int capacity;
    /**
     * True only for capacity-built streams and cleared by releaseRef; when false, setCapacity
     * throws, so growing past capacity fails.
     */
    private boolean growable;
    private boolean closed;
    /**
     * Counts bytes past count left by a truncation in setOffset. ensureCapacity zeroes them lazily
     * before the data grows back over them, so old content does not reappear.
     */
    private int pendingZeroCount;
    private boolean bufferAccessible;

    public ByteArrayStream() {
        this(0);
    }

    public ByteArrayStream(int capacity) {
        if (capacity < 0)
            throw new CalendarException(MessageText.decode(""));
        this.writable = true;
        this.capacity = capacity;
        this.buffer = new byte[capacity];
        this.growable = true;
        this.bufferAccessible = true;
    }

    public ByteArrayStream(byte[] buffer) {
        if (buffer == null)
            throw new NullValueException(AbstractStreamReader.decodeString(""));
        init(buffer, 0, buffer.length, true, false);
    }

    public ByteArrayStream(byte[] buffer, int index, int count) {
        init(buffer, index, count, true, false);
    }

    public ByteArrayStream(byte[] buffer, int index, int count, boolean writable)
    {
        init(buffer, index, count, writable, false);
    }

    public ByteArrayStream(byte[] buffer, int index, int count, boolean writable, boolean bufferAccessible)
    {
        init(buffer, index, count, writable, bufferAccessible);
    }

    public ByteArrayStream(byte[] buffer, boolean writable) {
        if (buffer == null)
            throw new NullValueException(MessageText.decode(""));
        init(buffer, 0, buffer.length, writable, false);
    }

    /**
     * Drains the input in 4096-byte chunks until read returns -1. The result is a fixed-size,
     * writable stream at position 0 whose buffer is not accessible.
     */
    public static ByteArrayStream readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream streamToReadInto = new ByteArrayOutputStream();
        byte[] data = new byte[4096];
        int bytesRead;
        while (-1 != (bytesRead = inputStream.read(data))) {
            streamToReadInto.write(data, 0, bytesRead);
        }
        ByteArrayStream stream = new ByteArrayStream(streamToReadInto.toByteArray());
        streamToReadInto.close();
        return stream;
    }

    /**
     * Value is an absolute end index. Past capacity this reallocates, which leaves a zero-filled
     * tail. Within capacity it clears bytes left by an earlier truncation, starting at the current
     * count.
     */
    private void ensureCapacity(int value) {
        if (value > capacity)
            setCapacity(newCapacity(value));
        else if (pendingZeroCount > 0) {
            ArrayUtils4.clearByteRange(buffer, count, pendingZeroCount);
            pendingZeroCount = 0;
        }
    }

    private void checkOpen() {
        if (closed)
            throw new DisposedObjectException(AbstractStreamReader.decodeString(""));
    }

    /**
     * Grows to at least 256 and at least doubles. Capacity 300 needing 301 gives 600; capacity 0
     * needing 10 gives 256.
     */
    private int newCapacity(int value) {
        int newCapacity = value;
        if (newCapacity < 0x100) newCapacity = 0x100;
        if (newCapacity < (capacity * 2)) newCapacity = capacity * 2;
        return newCapacity;
    }

    /**
     * Makes buffer[index, index + count) the data, so the stream starts full and cannot grow. A
     * 10-byte array with index 2 and count 5 gives origin 2, count 7, capacity 7 and size 5.
     */
    private void init(byte[] buffer, int index, int count, boolean writable, boolean bufferAccessible) {
        if (buffer == null) throw new NullValueException(AbstractStreamReader.decodeString(""));
        if (index < 0 || count < 0) throw new CalendarException(MessageText.decode(""));
        if ((buffer.length - index) < count) throw new ArgumentException(AbstractStreamReader.decodeString(""), MessageText.decode(""));
        this.writable = writable;
        this.buffer = buffer;
        this.capacity = count + index;
        this.count = this.capacity;
        this.position = index;
        this.origin = index;
        this.bufferAccessible = bufferAccessible;
        this.growable = false;
    }

    @Override
    public void releaseRef(boolean memoryOnly) {
        this.closed = true;
        this.growable = false;

    }

    public byte[] toArray() {
        return toByteArray();
    }

    public byte[] getBytes() {
        return toByteArray();
    }

    /**
     * A null buffer, left by setCapacity(0), yields an empty array.
     */
    public byte[] toByteArray() {
        byte[] copy;
        int len = this.count - this.origin;
        copy = new byte[len];
        if (this.buffer != null) {
            System.arraycopy(this.buffer, this.origin, copy, 0, len);
        }
        return copy;
    }

    /**
     * Value is absolute and may not be below count. Only the count data bytes are copied, so the
     * rest of the new array is zeros; that is why pendingZeroCount is reset. A value of 0 drops
     * the array.
     */
    public void setCapacity(int value) {
        if (this.closed) throw new DisposedObjectException(AbstractStreamReader.decodeString(""));
        if (!this.growable) throw new UnsupportedFeatureException(MessageText.decode(""));
        if (value < 0 || value < count) throw new CalendarException("", StringUtils2.concatObjects(AbstractStreamReader.decodeString(""), value, " ", capacity));
        if (buffer == null || value != buffer.length) {
            byte[] newBuffer = null;
            if (value != 0) {
                newBuffer = new byte[value];
                if (buffer != null) System.arraycopy(buffer, 0, newBuffer, 0, count);
            }
            pendingZeroCount = 0;
            buffer = newBuffer;
            capacity = value;
        }
    }

    public int getCapacity() {
        if (closed) throw new DisposedObjectException(MessageText.decode(""));
        return capacity - origin;
    }

    @Override
    public boolean canWrite() {
        return !closed && writable;
    }

    @Override
    public long getSize() {
        return size(true);
    }

    /**
     * Seeks from the data start (0), the current position (1) or the data end (2). With origin 10
     * and count 30, readFrom(-5, 2) sets and returns absolute position 25. A target past count is
     * allowed; one before the data start throws.
     */
    @Override
    public long readFrom(long offset, int origin) {
        int reference = 0;
        if (closed) throw new DisposedObjectException(MessageText.decode(""));
        if (offset > Integer.MAX_VALUE) throw new CalendarException(StringUtils2.concatObjects(AbstractStreamReader.decodeString(""), offset));
        switch (origin) {
            case 0:
                if (offset < 0) throw new PdfException(MessageText.decode(""));
                reference = this.origin;
                break;
            case 1:
                reference = position;
                break;
            case 2:
                reference = count;
                break;
            default:
                throw new ArgumentException(AbstractStreamReader.decodeString(""), MessageText.decode(""));
        }
        final int requestedPosition = (reference + (int) offset);
        if (requestedPosition < this.origin) throw new PdfException(AbstractStreamReader.decodeString(""));
        position = requestedPosition;
        return position;
    }

    public void setBufferAccessible(boolean value) {
        bufferAccessible = value;
    }

    /**
     * Returns 0 at the end of the data, not -1. With count 10 and position 7, a request for 5
     * copies 3 bytes and leaves position at 10.
     */
    @Override
    public int read(@NonNull @Nullable2 byte[] buffer, int index, int count) {
        if (buffer == null) throw new NullValueException(MessageText.decode(""));
        if (index < 0 || count < 0) throw new CalendarException(AbstractStreamReader.decodeString(""));
        if (buffer.length - index < count) throw new ArgumentException(MessageText.decode(""), AbstractStreamReader.decodeString(""));
        if (closed) throw new DisposedObjectException(MessageText.decode(""));
        if ((position >= this.count) || (count == 0)) return 0;
        if (position > (this.count - count)) count = this.count - position;
        System.arraycopy(this.buffer, position, buffer, index, count);
        position += count;
        return count;
    }

    public void writeTo(InputSource stream) {
        if (closed) throw new DisposedObjectException(MessageText.decode(""));
        if (stream == null) throw new NullValueException("");
        stream.write(this.buffer, origin, this.count - origin);
    }

    public byte[] getBuffer() {
        if (!bufferAccessible) throw new PdfException();
        return buffer;
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public int readByte() {
        if (closed) throw new DisposedObjectException(AbstractStreamReader.decodeString(""));
        if (position >= count)
            return -1;
        else
            return buffer[position++] & 0xFF;
    }

    public boolean isBufferAccessible() {
        return bufferAccessible;
    }

    @Override
    public void flush() {

    }

    /**
     * Sets the data length from origin as newCount = origin + value. Growing goes through
     * ensureCapacity. Shrinking only records the dropped bytes for later zeroing and pulls
     * position back to the new end. With origin 0 and count 100, setOffset(60) gives count 60 and
     * pendingZeroCount 40.
     */
    @Override
    public void setOffset(long value) {
        if (!growable && (value > capacity))
            throw new UnsupportedFeatureException(MessageText.decode(""));
        if (closed) throw new DisposedObjectException(AbstractStreamReader.decodeString(""));
        if (!writable) throw new UnsupportedFeatureException(MessageText.decode(""));
        if (value < 0 || (long) origin + value > Integer.MAX_VALUE)
            throw new CalendarException();
        final int newCount = origin + (int) value;
        if (newCount > count)
            ensureCapacity(newCount);
        else if (newCount < count)
            pendingZeroCount += (count - newCount);
        count = newCount;
        if (position > count) position = count;
    }

    @Override
    public boolean canRead() {
        return !closed;
    }

    @Override
    public void setPosition(long value) {
        if (closed) throw new DisposedObjectException(AbstractStreamReader.decodeString(""));
        if (value < 0) throw new CalendarException("", MessageText.decode(""));
        if (value > Integer.MAX_VALUE)
            throw new CalendarException("", AbstractStreamReader.decodeString(""));
        this.position = origin + (int) value;
    }

    @Override
    public void write(byte[] buffer, int index, int count) {
        if (!writable) throw new UnsupportedFeatureException(AbstractStreamReader.decodeString(""));
        if (buffer == null) throw new NullValueException(MessageText.decode(""));
        if (index < 0 || count < 0) throw new CalendarException();
        if (buffer.length - index < count) throw new ArgumentException(AbstractStreamReader.decodeString(""), MessageText.decode(""));
        if (closed) throw new DisposedObjectException(AbstractStreamReader.decodeString(""));
        int newPos = position + count;
        // Grows only when the write runs past count. With count 10 and position 8, writing 5 bytes
        // gives 8 > 5, so the end is ensured at 13 and count becomes 13.
        if (position > (this.count - count)) ensureCapacity(newPos);
        System.arraycopy(buffer, index, this.buffer, position, count);
        position = newPos;
        if (position >= this.count) this.count = position;
    }

    @Override
    public void writeByte(byte value) {
        if (closed) throw new DisposedObjectException(MessageText.decode(""));
        if (!writable) throw new UnsupportedFeatureException(AbstractStreamReader.decodeString(""));
        if (position >= count) {
            ensureCapacity(position + 1);
            this.count = position + 1;
        }
        buffer[position++] = value;
    }

    public long size(boolean throwExceptionIfClosed) {
        if (throwExceptionIfClosed)
            checkOpen();
        return this.count - this.origin;
    }

    @Override
    /** Where the next byte goes: the offset of what is written next. */
    public long getOffset() {
        return getPosition();
    }

    public long getLength() {
        if (closed)
            throw new DisposedObjectException(MessageText.decode(""));
        return this.position - this.origin;
    }

    /**
     * Reads bytes most significant first: 00 01 02 03 gives 66051. All four reads run before the
     * end check, so bytes that were present stay consumed when EOFException is thrown.
     */
    public int readInt() throws IOException {
        int ch1 = readByte();
        int ch2 = readByte();
        int ch3 = readByte();
        int ch4 = readByte();
        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }

    public char readChar() throws IOException {
        int ch1 = readByte();
        int ch2 = readByte();
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        return (char) ((ch1 << 8) + (ch2));
    }

    /**
     * Uses the same byte order as readChar, but the cast makes the result signed: 0xFF then 0xFE
     * gives -2.
     */
    public short readShort() throws IOException {
        int ch1 = readByte();
        int ch2 = readByte();
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        return (short) ((ch1 << 8) + (ch2));
    }
}
