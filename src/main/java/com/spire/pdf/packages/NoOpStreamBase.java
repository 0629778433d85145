package com.spire.pdf.packages;

import java.io.IOException;

public abstract class NoOpStreamBase extends AbstractProtocolMessage
{

    @Override
    public void write(byte[] tempBuffer, int offset, int segmentSize) throws PdfException9, IOException
    {
        // Do nothing because it is an empty message
    }

    @Override
    public int readFrom(byte[] tempBuffer, int bodyLength)
    {
        // Do nothing because it is an empty message
        return bodyLength;
    }

    @Override
    public int getBodyLength()
    {
        return 0;
    }
}
