/*
 * A record holding one short, which is written and read followed by 12 padding bytes; doAccept and
 * doEncode must stay in step so the padding lines up.
 */
package com.spire.pdf.packages;

public class ShortRecord extends PdfNodeEncoder
{

    public short getShortValue()
    {
        return shortValue;
    }

    public void setShortValue(short value)
    {
        shortValue = value;
    }

    @Override
    public void doAccept(PdfDataWriter writer)
    {
        try
        {
            BinaryUtils.writeByte(writer, getShortValue());
        }
        catch(Exception exception)
        {
            // An exception while writing is only printed, and the padding is still written after
            // it.
            exception.printStackTrace();
        }
        // 12 zero bytes follow the value
        byte padding[] = new byte[12];
        writer.writeBytes(padding);
    }

    @Override
    public void doEncode(InputReader reader)
    {
        try
        {
            setShortValue(BinaryUtils.readShort(reader));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // The 12 padding bytes are skipped even if reading the value failed, so the reader still
        // moves to the end of the record.
        reader.skip(12);
    }

    private short shortValue;
}
