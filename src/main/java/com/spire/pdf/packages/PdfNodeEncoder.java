package com.spire.pdf.packages;

public abstract class PdfNodeEncoder implements Encodable
{
    @Override
    public void encode(InputReader source)
    {
        doEncode(source);
    }

    @Override
    public void accept(PdfDataWriter output)
    {
        doAccept(output);
    }

    public abstract void doAccept(PdfDataWriter output);

    public abstract void doEncode(InputReader source);

}
