/*
 * Models a structure of three parts (header, body and trailer), each created with a default in an
 * instance initializer and replaceable through setters. Writing visits the three parts in order.
 * Reading decodes them in the same order, but the trailer is configured from the newly decoded
 * header before it is decoded itself.
 */
package com.spire.pdf.packages;

public class PdfFileStructure extends PdfNodeEncoder
{
    private StyleApplier header;
    private StatefulPdfObject body;
    private TypedDelegate trailer;

    {
        header = new StyleApplier();
        body = new StatefulPdfObject();
        trailer = new TypedDelegate();
    }

    public PdfFileStructure()
    {
    }

    public void setBody(StatefulPdfObject value)
    {
        body = value;
    }

    public void setHeader(StyleApplier value)
    {
        header = value;
    }

    public void setTrailer(TypedDelegate value)
    {
        trailer = value;
    }

    public TypedDelegate getTrailer()
    {
        return trailer;
    }

    public StatefulPdfObject getBody()
    {
        return body;
    }

    public StyleApplier getHeader()
    {
        return header;
    }

    @Override
    public void write(PdfDataWriter writer)
    {
        header.accept(writer);
        getBody().accept(writer);
        getTrailer().accept(writer);
    }

    @Override
    public void read(InputReader reader)
    {
        // The header must be decoded first, because the trailer's kind and short value below are
        // taken from its layout.
        header.encode(reader);
        getBody().encode(reader);
        getTrailer().setKind(header.getLayout().getKind());
        // Keeps only the low 16 bits of the header flags; for example, flags 0x12345 give 0x2345.
        // The trailer's delegate is cast to ShortValue to receive it.
        TypeUtil.cast(getTrailer().getDelegate(), ShortValue.class).setValue((short)(header.getLayout().getFlags() & '\uffff'));
        getTrailer().encode(reader);
    }
}
