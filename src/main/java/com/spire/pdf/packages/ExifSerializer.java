package com.spire.pdf.packages;

/**
 * A container over a stream that image readers and writers work through: it reads, writes and
 * seeks on the stream, and remembers where the stream stood when it was made, so that a reader
 * can go back there (rewind) after peeking. Disposing it closes the stream only when it was made
 * to own the stream.
 *
 * The stream follows InputSource's conventions: getLength is the position, getSize the length,
 * setOffset sets the length and readFrom seeks.
 */
public class ExifSerializer {

    private final InputSource stream;
    private final boolean disposeStream;
    private final long startPosition;

    public ExifSerializer(InputSource stream) {
        this(stream, false);
    }

    public ExifSerializer(InputSource stream, boolean disposeStream) {
        this.stream = stream;
        this.disposeStream = disposeStream;
        this.startPosition = stream.getLength();
    }

    /** The stream of a container, for code that works on streams. */
    public static InputSource serialize(ExifSerializer container) {
        return container.getStream();
    }

    public InputSource getStream() {
        return stream;
    }

    /** The stream as a seekable input, for the readers that mark and go back. */
    public SeekableInput getSource() {
        return new SeekableSource(stream);
    }

    public InputSource getBaseStream() {
        return stream;
    }

    public InputSource openStream() {
        return stream;
    }

    /** The stream, standing where the next block's type key is to be read. */
    public InputSource readTypeKey() {
        return stream;
    }

    /** Goes back to where the stream stood when the container was made. */
    public void rewind() {
        stream.setPosition(startPosition);
    }

    public void reset() {
        rewind();
    }

    public void open() {
        rewind();
    }

    public void checkReadable() {
        if (!stream.canRead()) {
            throw new IllegalStateException("the stream can't be read");
        }
    }

    public long getPosition() {
        return stream.getLength();
    }

    public long position() {
        return getPosition();
    }

    public void setPosition(long position) {
        stream.setPosition(position);
    }

    /** The position, as InputSource names it. */
    public long getLength() {
        return getPosition();
    }

    public long getSize() {
        return stream.getSize();
    }

    public long length() {
        return getSize();
    }

    /** Sets the length of the stream. */
    public void setOffset(long length) {
        stream.setOffset(length);
    }

    /** Seeks: origin 0 from the start, 1 from the position, 2 from the end. */
    public long seek(long offset, int origin) {
        return stream.readFrom(offset, origin);
    }

    public long readFrom(long offset, int origin) {
        return seek(offset, origin);
    }

    public int read(byte[] buffer, int offset, int count) {
        return stream.read(buffer, offset, count);
    }

    public int read(byte[] buffer) {
        return read(buffer, 0, buffer.length);
    }

    /** The next byte (0 to 255), or -1 at the end. */
    public int read() {
        return stream.readByte();
    }

    public byte readByte() {
        int value = read();
        if (value < 0) {
            throw new IllegalStateException("the end of the stream is reached");
        }
        return (byte) value;
    }

    public void write(byte[] buffer, int offset, int count) {
        stream.write(buffer, offset, count);
    }

    public void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    public void writeRaw(byte[] buffer) {
        write(buffer);
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    public void dispose() {
        if (disposeStream) {
            stream.close();
        }
    }
}
