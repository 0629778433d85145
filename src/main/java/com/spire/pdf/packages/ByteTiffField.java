/*
 * Holds the bytes of a byte-typed TIFF field and moves them to and from a stream: data of up to
 * four bytes is written inline and padded, longer data is written apart by encodedLength and found
 * on reading through a stored offset.
 */
package com.spire.pdf.packages;

/**
 * A TIFF field of unsigned bytes (field type 1): up to four bytes stand in the
 * directory entry itself, longer data is written after the directory and the
 * entry holds its offset.
 */
public final class ByteTiffField extends TagValueBase {
    private byte[] data;

    public ByteTiffField(int tagId) {
        super(tagId);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setBytes(byte[] data) {
        setData(data);
    }

    @Override
    public void setValue(Object value) {
        // Null is accepted and clears the data, while any value that is not a byte array is
        // refused before the cast.
        if (value != null && !TypeUtil.isInstanceOf(value, byte[].class)) {
            throw new ArgumentException("The value of a byte field is a byte array.");
        }
        data = (byte[]) value;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public int getTypeCode() {
        return 1;
    }

    @Override
    public long getDataLength() {
        // Each value of this field type takes one byte.
        return 1L;
    }

    @Override
    public void writeTo(PrimitiveStream writer) {
        writer.writeBytes(data);
        // The padding fills the entry's four-byte value slot, so three data bytes get one zero
        // byte after them.
        writer.writePadding(new byte[4 - data.length]);
    }

    @Override
    public void readFrom(PrimitiveStream reader, long count) {
        if (count > 4L) {
            // Above four bytes the entry holds an offset to the data, so the reader moves there
            // before reading count bytes.
            reader.seek(reader.readLong(), 0);
        }
        data = reader.readBytesLong(count);
    }

    @Override
    public ArrayBase2 toVector() {
        return ArrayBase2.asVector(data);
    }

    @Override
    public long encodedLength(PrimitiveStream writer) {
        if (writer == null) {
            throw new NullValueException("writer");
        }
        // Only data longer than four bytes is written here; the returned count is how many bytes
        // went to the stream, and zero means the data stays inline.
        if (data != null && data.length > 4) {
            writer.writeBytes(data);
            return data.length;
        }
        return 0L;
    }

    @Override
    public void copyTo(ExifTag target) {
        ((ByteTiffField) target).data = data == null ? null : data.clone();
        super.copyTo(target);
    }

    @Override
    public ExifTag createEmpty() {
        return new ByteTiffField(getTagId());
    }
}
