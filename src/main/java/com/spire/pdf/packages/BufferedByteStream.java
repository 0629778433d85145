/*
 * Collects bytes in a fixed buffer and passes them to the wrapped stream in blocks, writing large
 * arrays straight through once the buffer has been filled and flushed. flush hands over the held
 * bytes and zero-fills the buffer, and close flushes before closing the wrapped stream. A static
 * helper XOR-decodes a string.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class BufferedByteStream extends OutputStream
{
    private final OutputStream out;
    private final byte[]       buffer;
    /**
     * Number of bytes currently held. It stays below buffer.length between calls because a buffer
     * that becomes full is flushed at once.
     */
    private int count;

    public BufferedByteStream(OutputStream out)
    {
        this.out = out;
        this.buffer = new byte[4096];
    }

    public BufferedByteStream(OutputStream out, int bufferSize)
    {
        this.out = out;
        this.buffer = new byte[bufferSize];
    }

    @Override
    public void close() throws IOException
    {
        this.flush();
        this.out.close();
    }

    @Override
    public void flush() throws IOException
    {
        this.out.write(this.buffer, 0, this.count);
        this.count = 0;
        // Clearing leaves none of the handed-on bytes in the buffer.
        ArrayUtils.fill(this.buffer, (byte)0);
    }

    @Override
    public void write(int value) throws IOException
    {
        this.buffer[this.count++] = (byte)value;
        if (this.count == this.buffer.length)
        {
            this.flush();
        }

    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException
    {
        // The test is strictly less, so a write that exactly fills the remaining space takes the
        // else path and flushes. Example: a 4096-byte buffer holds 4000 bytes and 10000 bytes
        // arrive. The first 96 fill the buffer, two 4096-byte chunks go directly to out, and the
        // last 1712 stay buffered.
        if (length < this.buffer.length - this.count)
        {
            System.arraycopy(data, offset, this.buffer, this.count, length);
            this.count += length;
        }
        else
        {
            int space = this.buffer.length - this.count;
            System.arraycopy(data, offset, this.buffer, this.count, space);
            this.count += space;
            this.flush();

            offset += space;
            for(length -= space; length >= this.buffer.length; offset += this.buffer.length)
            {
                this.out.write(data, offset, this.buffer.length);
                length -= this.buffer.length;
            }

            if (length > 0)
            {
                System.arraycopy(data, offset, this.buffer, this.count, length);
                this.count += length;
            }
        }

    }

    // Walks the string from the end, alternating the XOR masks 79 and 15
    public static String xorDecode(Object scrambledBytes)
    {
        String text = (String)scrambledBytes;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while ( index >= 0 )
        {
            char current = text.charAt(index);
            int next = index - 1;
            chars[index] = ( char ) ( current ^ 79);
            // With an odd length the walk ends at index 0 using mask 79, and this check stops it
            // before index -1 is read.
            if ( next < 0 )
            {
                break;
            }
            index = next - 1;
            chars[next] = ( char ) ( text.charAt( next ) ^ 15);
        }
        return new String( chars );
    }
}
