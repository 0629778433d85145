package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_PAINTRGN (74): fills a region with the current brush. After
 * its bounds: the size of the region's data, then the region.
 */
public final class TypedRecord2 extends ByteStreamBase
{
    public IntRect bounds;
    public ShadingRef shape;

    @Override
    public int available()
    {
        //返回实际类型代码
        return 74;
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

    @Override
    public void visit(PdfContentProcessor cp, ContentContext context, int level) throws PdfException9
    {
        cp.fillOutline(shape);
        super.visit(cp, context, level);
    }
}
