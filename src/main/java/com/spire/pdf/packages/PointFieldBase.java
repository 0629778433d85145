/*
 * A record whose 4-byte body holds one point made of two shorts. write parses the point and
 * readFrom stores it back, returning the offset just past it.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class PointFieldBase extends AbstractProtocolMessage {


    public IntPoint point;

    @Override
    public int readFrom(byte[] data, int off)
    {
        ByteCodec2.writePoint(data,off,point);
        return off + 4;
    }

    @Override
    public void write(byte[] data, int off, int length) throws PdfException9, IOException
    {
        // The short at off + 2 becomes the first IntPoint argument and the short at off becomes
        // the second.
        point = new IntPoint(ByteCodec2.readShort(data,off + 2),ByteCodec2.readShort(data,off));
    }

    @Override
    public int getBodyLength()
    {
        return 4;
    }
}
