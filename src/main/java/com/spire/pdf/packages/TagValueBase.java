package com.spire.pdf.packages;

/**
 * An EXIF/TIFF tag whose value is read, written and measured under the names
 * its subclasses give: the field type code, the size of one value, the value
 * written in the entry, the value read from a stream, the values as a vector,
 * and the length of the data written outside the entry.
 */
public abstract class TagValueBase extends ExifTag {

    public TagValueBase(int tagId) {
        super(tagId);
    }

    /** The TIFF field type of the values. */
    public abstract int getTypeCode();

    /** The size in bytes of one value. */
    public abstract long getDataLength();

    /** Writes the value held in the entry itself. */
    public abstract void writeTo(PrimitiveStream writer);

    /** Reads the given number of values from where the stream stands. */
    public abstract void readFrom(PrimitiveStream reader, long dataLength);

    /** The values, as a vector. */
    public abstract ArrayBase2 toVector();

    /** Writes the values that do not fit in the entry; the length written. */
    public abstract long encodedLength(PrimitiveStream writer);

    @Override
    public int getDataType() {
        return getTypeCode();
    }

    @Override
    public void readData(PrimitiveStream stream, long count) {
        readFrom(stream, count);
    }

    @Override
    public long getLength() {
        return getDataLength();
    }

    @Override
    public long readLength(PrimitiveStream stream) {
        return encodedLength(stream);
    }

    /** Writes the values in the entry when they fit its four bytes, else the offset of the values. */
    @Override
    public void writeData(PrimitiveStream stream, long offset) {
        if (getCount() * getDataLength() <= 4L) {
            writeTo(stream);
        } else {
            stream.writeLong(offset);
        }
    }

    @Override
    public long getCount() {
        ArrayBase2 values = toVector();
        return values == null ? 0L : values.getLength();
    }
}
