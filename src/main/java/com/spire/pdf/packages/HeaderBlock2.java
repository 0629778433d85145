package com.spire.pdf.packages;

/**
 * The mapping header of a picture: its mapping mode (102 marks a shape file), the picture's
 * width and height, and the metafile handle slot, four 16-bit values in little-endian order.
 */
public class HeaderBlock2 extends PdfNodeEncoder
{
    private short mappingMode;
    private short width;
    private short height;
    private short handle;

    /** The mapping mode. */
    public short getType()
    {
        return mappingMode;
    }

    public void setValue(short mappingMode)
    {
        this.mappingMode = mappingMode;
    }

    @Override
    public void doAccept(PdfDataWriter writer)
    {
        writer.writeShortLE(mappingMode);
        writer.writeShortLE(width);
        writer.writeShortLE(height);
        writer.writeShortLE(handle);
    }

    @Override
    public void doEncode(InputReader reader)
    {
        mappingMode = reader.readShortLE();
        width = reader.readShortLE();
        height = reader.readShortLE();
        handle = reader.readShortLE();
    }
}
