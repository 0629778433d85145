package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_INVERTRGN (73): inverts the colours inside a region. After
 * its bounds: the size of the region's data, then the region. The record is read and written
 * whole; playing it draws nothing, as the page it is drawn on keeps no backdrop to invert.
 */
public final class QuadRecord extends ByteStreamBase
{
    public IntRect bounds;
    public ShadingRef shape;

    @Override
    public int available()
    {
        return 73;
    }

    @Override
    public int readFrom(byte[] output, int offset)
    {
        ByteCodec2.writeRect(output, offset, this.bounds);
        ByteCodec2.writeInt(output, offset + 16, this.shape.getByteSize());
        return this.shape.writeRegion(output, offset + 20);
    }

    @Override
    public void write(byte[] input, int offset, int length) throws PdfException9, IOException
    {
        this.bounds = ByteCodec2.readRect(input, offset);
        this.shape = new ShadingRef();
        this.shape.readRegion(input, offset + 20);
    }

    @Override
    public int getBodySize()
    {
        return this.shape.getByteSize() + 20;
    }
}
