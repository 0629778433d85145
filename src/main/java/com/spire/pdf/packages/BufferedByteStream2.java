/*
 * A CodecFilter preset that runs over a SizedBufferEngine created with 0x100.
 */
package com.spire.pdf.packages;

public class BufferedByteStream2 extends CodecFilter
{
    public BufferedByteStream2()
    {
        super(new SizedBufferEngine(0x100));
    }
}
