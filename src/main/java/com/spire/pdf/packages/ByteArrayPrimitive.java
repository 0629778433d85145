/*
 * Serializes a byte array behind a two-byte length prefix. encode writes the stored length and
 * then the whole array. decode reads an unsigned 16-bit length and then twice that many bytes, so
 * the length counts two-byte units.
 */
package com.spire.pdf.packages;

public class ByteArrayPrimitive extends PdfNodeEncoder
{
    private byte[] data;
    private int length;

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength(int length)
    {
        this.length = length;
    }

    @Override
    public void encode(PdfDataWriter writer) {
        try {
            BinaryUtils.writeShort(writer, getLength());
        } catch (Exception e) {
            e.printStackTrace();
        }
        writer.writeBytes(getData());
    }

    @Override
    public void decode(InputReader reader) {
        try {
            setLength(BinaryUtils.readUnsignedShort(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A length of 3 reads 6 bytes here; if reading the length threw, the trace was printed and
        // the earlier length value is used instead.
        setData(reader.readBytes(getLength() * 2));
    }

    public byte[] getData()
    {
        return data;
    }
}
