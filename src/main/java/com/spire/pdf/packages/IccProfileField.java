package com.spire.pdf.packages;

/**
 * A TIFF field of type UNDEFINED (7): bytes kept as they are, such as an ICC profile (tag 34675)
 * or the EXIF version. Up to four bytes stand in the entry; more are written after it.
 */
public final class IccProfileField extends TagValueBase {
    private byte[] data;

    public IccProfileField(int tagId) {
        super(tagId);
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeUtil.isInstanceOf(value, byte[].class)) {
            throw new ArgumentException(ExifTag.decodeString(""));
        }
        this.data = TypeUtil.cast(value, byte[].class);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    /** The ICC profile, where the field holds one. */
    public byte[] getProfileData() {
        return this.data;
    }

    @Override
    public int getTypeCode() {
        return 7;
    }

    @Override
    public long getDataLength() {
        return 1L;
    }

    @Override
    public void writeTo(PrimitiveStream output) {
        output.writeByteArrayCopy(this.data);
        output.writePadding(new byte[4 - this.data.length]);
    }

    @Override
    public void readFrom(PrimitiveStream source, long count) {
        if (count > 4L) {
            source.writeTag(source.readLong(), 0);
        }
        this.data = source.readBytesLong(count);
    }

    @Override
    public ArrayBase2 toVector() {
        return ArrayBase2.asVector(this.data);
    }

    @Override
    public void copyTo(ExifTag target) {
        ((IccProfileField) target).data = ArrayUtils3.copyBytes(this.data);
        super.copyTo(target);
    }

    @Override
    public long encodedLength(PrimitiveStream dest) {
        long length = 0L;
        if (this.data != null && this.data.length > 4) {
            dest.writeByteArrayCopy(this.data);
            length = this.data.length;
        }
        return length;
    }

    @Override
    public ExifTag createEmpty() {
        return new IccProfileField(getTagId());
    }

    @Override
    public Object getValue() {
        return this.data;
    }
}
