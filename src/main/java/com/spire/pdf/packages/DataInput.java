/*
 * Declares a seekable source that reads bytes, single bits and numbers in a byte order the caller
 * chooses, the way an image reader consumes its input. Callers move through it with seek,
 * setPosition, advance and skipBytes, and can save and return to positions with pushMark and
 * popMark. The mark and reset defaults defer to those two, so an implementation writes that logic
 * once.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * A seekable source of bytes, bits and numbers in a chosen byte order, as an
 * image reader reads its input.
 */
public interface DataInput {

    /**
     * DataInputStreamAdapter's single-byte read returns this value unchanged, so whatever it gives
     * at the end of input reaches InputStream callers as is.
     */
    int readRawByte() throws IOException;

    boolean canReadBits();

    boolean isRandomAccess();

    long length();

    boolean isSeekable();

    void pushMark();

    void popMark() throws IOException;

    short readShort() throws IOException;

    char readChar() throws IOException;

    byte readByte() throws IOException;

    int readUnsignedByte() throws IOException;

    boolean readBoolean() throws IOException;

    void readBytesInto(ByteSegment3 byteSegment, int count) throws IOException;

    int readUnsignedShort() throws IOException;

    double readDouble() throws IOException;

    float readFloat() throws IOException;

    /**
     * The long return type lets a full 32-bit unsigned value, up to 4294967295, stay positive
     * instead of wrapping negative as an int would.
     */
    long readUnsignedInt() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    void readFully(byte[] bytes, int offset, int len) throws IOException;

    void readFully(byte[] bytes) throws IOException;

    int readInto(byte[] bytes) throws IOException;

    /**
     * DataInputStreamAdapter's bulk read forwards its buffer, offset and length here and returns
     * this count untouched.
     */
    int read(byte[] bytes, int offset, int len) throws IOException;

    void seek(long pos) throws IOException;

    long advance(long n) throws IOException;

    int skipBytes(int n) throws IOException;

    void closeStream() throws IOException;

    void setByteOrder(ByteOrder byteOrder);

    ByteOrder getByteOrder();

    String readLine() throws IOException;

    String readUTF() throws IOException;

    long getPosition() throws IOException;

    void setPosition(long pos) throws IOException;

    void setBitOffset(int offset) throws IOException;

    int getBitOffset() throws IOException;

    int readBit() throws IOException;

    long readBits(int numBits) throws IOException;

    long getMark();

    void flushBits() throws IOException;

    void readChars(char[] chars, int offset, int len) throws IOException;

    void readDoubles(double[] doubles, int offset, int len) throws IOException;

    void readFloats(float[] floats, int offset, int len) throws IOException;

    void readInts(int[] ints, int offset, int len) throws IOException;

    void readLongs(long[] longs, int offset, int len) throws IOException;

    void readShorts(short[] shorts, int offset, int len) throws IOException;

    /** Marks the current position, for reset() to go back to. */
    default void mark() {
        // Defers to pushMark, so an implementation that supplies pushMark gets mark without a
        // separate override.
        pushMark();
    }

    /** Goes back to the position last marked. */
    default void reset() throws IOException {
        popMark();
    }
}
