/*
 * Keeps one TIFF field's doubles in a single array. setValue and readFrom fill it, writeTo and
 * encodedLength write it out, and getValue and toVector hand it on. createEmpty and copyTo let a
 * field be duplicated.
 */
package com.spire.pdf.packages;

/**
 * A TIFF field of double precision floating point values (field type 12). Eight bytes never
 * fit in a directory entry, so the values are written after the directory and the entry holds
 * their offset.
 */
public final class ExifDoubleArrayValue extends TagValueBase
{
    private double[] values;

    public ExifDoubleArrayValue(int tagId)
    {
        super(tagId);
    }

    @Override
    public void setValue(Object value)
    {
        // Null passes this check and clears the values. Anything else must be a double array.
        if (value != null && !TypeUtil.isInstanceOf(value, double[].class))
            throw new ArgumentException("The value of a double field is a double array.");
        values = TypeUtil.cast(value, double[].class);
    }

    @Override
    public long getDataLength()
    {
        return 8L;
    }

    @Override
    public int getTypeCode()
    {
        return 12;
    }

    @Override
    public void writeTo(PrimitiveStream writer)
    {
        writer.writeDoubleArray(values);
    }

    @Override
    public void readFrom(PrimitiveStream reader, long dataLength)
    {
        // The field holds the data's offset as a long, so the reader jumps there before it reads
        // the values.
        reader.seek(reader.readLong(), 0);
        values = reader.readDoublesLong(dataLength);
    }

    @Override
    public ArrayBase2 toVector()
    {
        return ArrayBase2.asVector(values);
    }

    @Override
    public void copyTo(ExifTag obj)
    {
        ((ExifDoubleArrayValue) obj).values = ArrayUtils3.copyDoubles(values);
        // The cast above needs obj to be an ExifDoubleArrayValue, or it throws.
        super.copyTo(obj);
    }

    @Override
    public long encodedLength(PrimitiveStream writer)
    {
        if (writer == null)
            throw new NullValueException("writer");
        long length = 0L;
        // Null or empty values write nothing and give 0.
        if (values != null && values.length > 0)
        {
            writer.writeDoubleArray(values);
            // Besides writing, this gives eight bytes per value, so three doubles give 24.
            length = values.length * 8L;
        }
        return length;
    }

    @Override
    public ExifTag createEmpty()
    {
        return new ExifDoubleArrayValue(getTagId());
    }

    @Override
    public Object getValue()
    {
        return values;
    }
}
