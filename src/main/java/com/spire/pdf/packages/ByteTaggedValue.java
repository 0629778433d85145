/*
 * Stores a one-byte tag and an optional byte payload and writes them as the byte 0x21, the tag,
 * then the payload through BufferCodec.writeChunked, or a single zero byte when the payload is
 * null. Both setters call markModified(true) only when they actually replace the value.
 */
package com.spire.pdf.packages;

public class ByteTaggedValue extends ImageSegment
{
    private byte tag;
    private byte[] data;

    public ByteTaggedValue()
    {

    }

    public ByteTaggedValue(byte tag, byte[] data)
    {
        this.tag = tag;
        this.data = data;
    }

    @Override
    public void writeTo(InputSource p_oStream)
    {
        if (p_oStream == null)
            throw new NullValueException("stream");

        p_oStream.writeByte((byte)0x21);
        p_oStream.writeByte(tag);

        if (data != null)
            BufferCodec.writeChunked(data, p_oStream);
        else
            p_oStream.writeByte((byte)0x0);
    }

    public void setTag(byte value)
    {
        // The tag is replaced only when TypeUtil.extractBits(..., 6) gives different results for
        // the old and new tag; otherwise the new value is dropped and nothing is marked modified.
        if (TypeUtil.extractBits(tag, 6) != TypeUtil.extractBits(value, 6))
        {
            tag = value;
            markModified(true);
        }

    }

    public byte[] getData()
    {
        return data;
    }

    public byte getTag()
    {
        return tag;
    }

    public void setData(byte[] value)
    {
        if (data != value)
        {
            data = value;
            markModified(true);
        }

    }
}
