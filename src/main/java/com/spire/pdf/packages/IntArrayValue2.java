/*
 * Holds an int array as a tag value and moves it between the object and a PrimitiveStream.
 * setValue and setArray fill the array. writeTo, encodedLength, toVector and getValue read it.
 * readFrom replaces it from a stream, and copyTo gives the destination an array from
 * cloneIntArray.
 */
package com.spire.pdf.packages;

/**
 * Integer array value.
 */
public final class IntArrayValue2
    extends TagValueBase
{
    /// <summary> Value. </summary>
    private int[] values;

    /// <summary> Creates the object instance. </summary>
    ///
    /// <param name="tag"> Tag ID. </param>
    public IntArrayValue2(int tag)
    {
        super(tag);
    }

    @Override
    public void setValue(Object value)
    {
        // Null passes this check and clears the array. Any other value must be an int[], or
        // InvalidValueTypeException is thrown before the field changes.
        if (value != null && !TypeUtil.isInstanceOf(value, int[].class)) {
            throw new InvalidValueTypeException(MessageTexts.decodeString(""));
        }

        this.values = (int[])TypeUtil.castTo(value, int[].class);
    }

    @Override
    public long getDataLength()
    {
        // Fixed at 4, whatever the array holds.
        return 4L;
    }

    @Override
    public int getTypeCode()
    {
        return 0x09;
    }

    @Override
    public void writeTo(PrimitiveStream primitiveWriter)
    {
        // The ints go out first, then zero bytes numbering 4 minus four per element: 4 for an
        // empty array, none for a one-element array.
        primitiveWriter.writeIntArray(this.values);
        byte[] padBytes =
                new byte[4 - this.values.length * 4];
        primitiveWriter.write(padBytes);
    }

    @Override
    public void readFrom(PrimitiveStream reader, long length)
    {
        // The stream length goes through ceilDiv by 10, and only a result of exactly 1 takes the
        // single-int path.
        long len = TypeUtil.ceilDiv(Long.valueOf(length), 10);
        if (len == 1L) {
            this.values = reader.readIntArray(1);
        }
        else {
            // On the other path a long is read from the stream, floor-divided by 10 and passed to
            // alignTo before the ints are read with the full length.
            reader.alignTo(TypeUtil.floorDiv(reader.readLong(), 10), 0);
            this.values = reader.readIntsLong(length);
        }
    }

    @Override
    public ArrayBase2 toVector()
    {
        return ArrayBase2.asVector(this.values);
    }

    /**
     * The destination must be an IntArrayValue2, or the cast throws ClassCastException. Its array
     * is set from cloneIntArray before the base copyTo runs.
     */
    @Override
    public void copyTo(ExifTag destination)
    {
        ((IntArrayValue2) destination).values =
                (int[])ArrayUtils3.cloneIntArray(this.values);
        super.copyTo(destination);
    }

    /// <summary> Gets value array. </summary>
    ///
    /// <returns> Array. </returns>
    public int[] getArray() {
        return this.values;
    }

    /// <summary> Sets value array. </summary>
    ///
    /// <param name="value"> Array. </param>
    public void setArray(int[] value) {
        this.values = value;
    }

    @Override
    public long encodedLength(PrimitiveStream primitiveWriter)
    {
        // A null writer is refused first, even when there would be nothing to write.
        if (primitiveWriter == null) {
            throw new NullValueException(Document4.decodeString(""));
        }

        // A null array, or one with zero or one element, reports 0 and writes nothing.
        if (this.values != null && this.values.length > 1)
        {
            primitiveWriter.writeIntArray(this.values);
            // The ints are written to the stream before the length is returned. The count goes
            // through ceilDiv by 9, then by 10, is scaled by 4 and goes through ceilDiv by 10 once
            // more.
            return TypeUtil.ceilDiv(TypeUtil.ceilDiv(TypeUtil.ceilDiv(this.values.length, 9), 10) * 4L, 10);
        }
        return 0L;
    }

    @Override
    public ExifTag createEmpty()
    {
        return new IntArrayValue2(getTag());
    }

    @Override
    public Object getValue()
    {
        return this.values;
    }
}
