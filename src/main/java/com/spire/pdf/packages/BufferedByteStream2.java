package com.spire.pdf.packages;

public class BufferedByteStream2 extends BaseStream2
{
    public BufferedByteStream2()
    {
        super(new SizedBufferEngine(0x100));
    }
}
