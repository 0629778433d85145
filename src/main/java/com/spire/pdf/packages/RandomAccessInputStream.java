/*
 * Presents an InputSource as a java.io.InputStream, passing reads, skips and close through to the
 * source.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public final  class RandomAccessInputStream extends InputStream {

    public RandomAccessInputStream(InputSource inputSource)
    {
        this.source = inputSource;
    }

    @Override
    public int available() {
        // Bytes left, computed as size minus getLength and cut to int; getLength serves as the
        // current position here, as it does in skip.
        return  (int) (source.getSize() -source.getLength());
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public int read() {
        return source.readByte();
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        int count1;
        if (count == 0)
            count1 = 0;
        else
        {
            count1 = source.read(buffer, offset, count);
            // A source read that returns 0 bytes is reported as end of stream (-1), while a
            // request for 0 bytes returns 0.
            if (count1 == 0)
                count1 = -1;
        }
        return count1;
    }

    @Override
    public long skip(long n)
    {
        long index = source.getLength();
        long num = source.readFrom(n, 1);
        // Seeks relative to the current position and returns how far the position actually moved.
        return num - index;
    }

    public InputSource source;
}
