/*
 * Holds one fixed-layout record and reads or writes it in a single order: a length int, a
 * little-endian short version, a header block, 14 reserved zero bytes, a body record and a
 * trailing zero short. writeTo and readFrom must stay in step; readFrom fills the same fields in
 * the same order, skips the reserved bytes and discards the trailing short. Several getters return
 * the same header or body object under different names, so a change made through one is seen
 * through all of them.
 */
package com.spire.pdf.packages;

public class BaseBlock extends PdfNodeEncoder
{

    private int dataLength;
    private short version;
    private HeaderBlock2 header = new HeaderBlock2();
    private DataRecord body = new DataRecord();

    public short getVersion()
    {
        return version;
    }

    public void setDataLength(int dataLength)
    {
        this.dataLength = dataLength;
    }

    public void setHeader(HeaderBlock2 header)
    {
        this.header = header;
    }

    public int getDataLength()
    {
        return dataLength;
    }

    public HeaderBlock2 getHeader()
    {
        return header;
    }

    /** The picture's mapping-mode header (its format value tells a shape file, 102, from others). */
    public HeaderBlock2 getFormat()
    {
        return header;
    }

    public HeaderBlock2 fid()
    {
        return header;
    }

    /** The picture's size, scale and borders. */
    public DataRecord getProperties()
    {
        return body;
    }

    public DataRecord getPageInfo()
    {
        return body;
    }

    @Override
    public void writeTo(PdfDataWriter writer)
    {
        writer.writeInt(getDataLength());
        writer.writeShortLE(getVersion());
        // The header and body write themselves through accept; readFrom mirrors this with encode
        // on the same objects.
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
        setDataLength(reader.readInt());
        setVersion(reader.readShortLE());
        // Here the header's encode reads it from the stream, in the same place where writeTo calls
        // accept.
        getHeader().encode(reader);
        reader.skip(14);
        getBody().encode(reader);
        // The trailing short is read and dropped so the reader stays aligned with what writeTo
        // emits.
        reader.readShortLE();
    }

    public void setVersion(short version)
    {
        this.version = version;
    }

    public void setBody(DataRecord body)
    {
        this.body = body;
    }
}
