package com.spire.pdf.packages;

/**
 * A composite {@link PdfNodeEncoder} that writes and reads its three
 * parts in order.
 */
public class PdfEntryEncoder extends PdfNodeEncoder
{
    private IntegerEntry intEntry = new IntegerEntry();
    private MiddleEntry middleEntry = new MiddleEntry();
    private TrailingEntry trailingEntry = new TrailingEntry();

    @Override
    public void write(PdfDataWriter writer)
    {
        intEntry.write(writer);
        middleEntry.write(writer);
        trailingEntry.write(writer);
    }

    @Override
    public void read(InputReader reader)
    {
        intEntry.read(reader);
        middleEntry.read(reader);
        trailingEntry.read(reader);
    }
}
