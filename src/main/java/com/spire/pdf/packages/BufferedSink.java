package com.spire.pdf.packages;

import java.io.DataOutput;
import java.io.IOException;

/**
 * A stream that image writers write to: the primitive values of DataOutput, arrays of them, and
 * single bits gathered into bytes.
 */
public interface BufferedSink extends DataOutput {
    /**
     * Writes the low bits of the value, as many as given, most significant first.
     */
    void writeBits(long value, int numberOfBits) throws IOException;

    void writeBit(int bit) throws IOException;

    void writeChars(char[] data, int offset, int count) throws IOException;

    void writeDoubles(double[] data, int offset, int count) throws IOException;

    void writeFloats(float[] data, int offset, int count) throws IOException;

    void writeInts(int[] data, int offset, int count) throws IOException;

    void writeLongs(long[] data, int offset, int count) throws IOException;

    void writeShorts(short[] data, int offset, int count) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
