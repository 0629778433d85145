package com.spire.pdf.packages;

/**
 * One entry of a SectionCollection's block list: the length in bytes of the style definition that
 * follows it, then the definition itself; a length of zero stands for an empty slot.
 */
public class StyleRecord extends PdfNodeEncoder
{
    private int length;
    private PdfFileStructure info;

    public StyleRecord()
    {
    }

    public PdfFileStructure getInfo()
    {
        return info;
    }

    /** The style definition (STD) the entry holds; null for an empty slot. */
    public PdfFileStructure getDefinition()
    {
        return info;
    }

    @Override
    public void doEncode(InputReader reader)
    {
        length = reader.readUnsignedShort();
        if (length == 0)
        {
            return;
        }
        long end = reader.getInput().getPosition() + length;
        info = new PdfFileStructure();
        info.encode(reader);
        reader.getInput().setPosition(end);
    }

    @Override
    public void doAccept(PdfDataWriter writer)
    {
        if (info == null)
        {
            writer.writeShort(0);
            return;
        }
        ByteArrayStream data = new ByteArrayStream();
        PdfDataWriter body = new PdfDataWriter(data);
        info.accept(body);
        body.flush();
        byte[] bytes = data.toArray();
        writer.writeShort(bytes.length);
        writer.writeBytes(bytes);
    }
}
