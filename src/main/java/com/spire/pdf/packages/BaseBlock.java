package com.spire.pdf.packages;

public class BaseBlock extends PdfNodeEncoder
{

    private int version;
    private short length;
    private HeaderBlock2 header = new HeaderBlock2();
    private DataRecord body = new DataRecord();

    public short getLength()
    {
        return length;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public void setHeader(HeaderBlock2 header)
    {
        this.header = header;
    }

    public int getVersion()
    {
        return version;
    }

    public HeaderBlock2 getHeader()
    {
        return header;
    }

    @Override
    public void writeTo(PdfDataWriter writer)
    {
        writer.writeInt(getVersion());
        writer.writeShortLE(getLength());
        getHeader().accept(writer);
        // 14 reserved bytes
        writer.writeBytes(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        getBody().accept(writer);
        writer.writeShortLE((short)0);
    }

    public DataRecord getBody()
    {
        return body;
    }

    @Override
    public void readFrom(InputReader reader)
    {
        setVersion(reader.readInt());
        setLength(reader.readShortLE());
        getHeader().encode(reader);
        reader.skip(14);
        getBody().encode(reader);
        reader.readShortLE();
    }

    public void setLength(short length)
    {
        this.length = length;
    }

    public void setBody(DataRecord body)
    {
        this.body = body;
    }
}
