package com.spire.pdf.packages;

/**
 * A record of a binary structure that reads itself from an InputReader and writes itself to a
 * PdfDataWriter. Subclasses give their writing and their reading under one of the names below;
 * each name hands on to the next, round to the first, so that a call under any name reaches the
 * one that the subclass gives. A subclass gives at least one of each.
 */
public abstract class PdfNodeEncoder implements EncodableRecord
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

    public void doAccept(PdfDataWriter output)
    {
        write(output);
    }

    public void write(PdfDataWriter output)
    {
        writeTo(output);
    }

    public void writeTo(PdfDataWriter output)
    {
        encode(output);
    }

    public void encode(PdfDataWriter output)
    {
        writeNode(output);
    }

    public void writeNode(PdfDataWriter output)
    {
        writeContent(output);
    }

    public void writeContent(PdfDataWriter output)
    {
        serialize(output);
    }

    public void serialize(PdfDataWriter output)
    {
        writeRecord(output);
    }

    public void writeRecord(PdfDataWriter output)
    {
        writeFields(output);
    }

    public void writeFields(PdfDataWriter output)
    {
        visitWriter(output);
    }

    public void visitWriter(PdfDataWriter output)
    {
        save(output);
    }

    public void save(PdfDataWriter output)
    {
        jhd(output);
    }

    public void jhd(PdfDataWriter output)
    {
        writeData(output);
    }

    public void writeData(PdfDataWriter output)
    {
        doAccept(output);
    }

    public void doEncode(InputReader source)
    {
        read(source);
    }

    public void read(InputReader source)
    {
        readFrom(source);
    }

    public void readFrom(InputReader source)
    {
        decode(source);
    }

    public void decode(InputReader source)
    {
        readContent(source);
    }

    public void readContent(InputReader source)
    {
        deserialize(source);
    }

    public void deserialize(InputReader source)
    {
        readRecord(source);
    }

    public void readRecord(InputReader source)
    {
        readNode(source);
    }

    public void readNode(InputReader source)
    {
        readFields(source);
    }

    public void readFields(InputReader source)
    {
        visitReader(source);
    }

    public void visitReader(InputReader source)
    {
        rFd(source);
    }

    public void rFd(InputReader source)
    {
        parseNode(source);
    }

    public void parseNode(InputReader source)
    {
        load(source);
    }

    public void load(InputReader source)
    {
        readData(source);
    }

    public void readData(InputReader source)
    {
        doEncode(source);
    }
}
