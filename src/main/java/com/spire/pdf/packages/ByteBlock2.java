/*
 * Plain holder of a byte array with an offset and a size.
 */
package com.spire.pdf.packages;

public class ByteBlock2
{
    public byte[] data;
    public int offset;
    public int size;

    private ByteBlock2()
    {
    }

    public ByteBlock2(SourceHolder data)
    {
        this();
    }
}
