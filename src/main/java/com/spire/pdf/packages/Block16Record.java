/*
 * Record base whose body is exactly 16 bytes: readFrom puts the rectangle value into the buffer,
 * write loads it back from the buffer, and getBodySize reports the same 16.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Base record whose body is a single 16-byte {@link IntRect} value.
 */

public abstract class Block16Record extends ByteStreamBase
{
    public IntRect value;

    @Override
    public int readFrom(byte[] data, int start)
    {
       // Despite its name this stores value into data at start; data must hold 16 bytes from
       // start, and the returned offset is the position just past them.
       ByteCodec2.writeRect(data, start, value);
       return start + 16;
    }
    
    @Override
    public void write(byte[] data, int start, int length)
        throws PdfException9, IOException
    {
        int end = start + 16;
        // Only the 16 bytes from start are decoded; length is not consulted.
        value = ByteCodec2.readRect(data, start);
    }

    @Override
    public int getBodySize()
    {
        return 16;
    }

}
