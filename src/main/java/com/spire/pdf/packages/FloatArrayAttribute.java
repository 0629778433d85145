package com.spire.pdf.packages;

/**
 * A tag value holding an array of single precision floating point values.
 */
public final class FloatArrayAttribute extends TagValueBase
{
    private float[] values;
    
    public FloatArrayAttribute(int tagId)
    {
        super(tagId);
    }
    
    @Override
    public void setValue(Object value)
    {
        if (value != null && !TypeUtil.isInstanceOf(value, float[].class))
            throw new ArgumentException(ExceptionText.unscramble(""));
        
        values = TypeUtil.asType(value, float[].class);
    }
    
    @Override
    public long getDataLength()
    {
        return 4L;
    }

    @Override
    public int getTypeCode()
    {
        return 11;
    }
    
    @Override
    public void writeTo(PrimitiveStream writer)
    {
        writer.writeFloatArray(getValues());
        
        // Pad the remaining inline data bytes with zeros.
        writer.writeBytes(new byte[4 - getValues().length * 4]);
    }
    
    @Override
    public void readFrom(PrimitiveStream reader, long dataLength)
    {
        // With a single value, the data itself holds the value.
        if (TypeUtil.castToLong(Long.valueOf(dataLength), 10) == 1L)
        {
            // Read the float value.
            values = reader.readFloatArray(1);
        }
        else
        {
            // Otherwise, the data is a pointer to an array of float values.  Go to it.
            reader.seek(TypeUtil.castValue(reader.readLong(), 10), 0);

            // Read the array of float values.
            values = reader.readFloatsLong(dataLength);
        }
    }
    
    @Override
    public ArrayBase2 toVector()
    {
        return ArrayBase2.asVector(getValues());
    }
    
    @Override
    public void copyTo(ExifTag obj)
    {
        FloatArrayAttribute dest = (FloatArrayAttribute)obj;
        dest.setValues(ArrayUtils3.copyFloats(getValues()));
        super.copyTo(obj);
    }
    
    @Override
    public long encodedLength(PrimitiveStream writer)
    {
        if (writer == null)
            throw new NullValueException(CompositeGlyphRemapper.unscramble(""));
        long length = 0L;
        if (values != null && values.length > 1)
        {
            writer.writeFloatArray(values);
            length = TypeUtil.castToLong(TypeUtil.castToLong(TypeUtil.castToLong(values.length, 9), 10) * 4L, 10);
        }
        return length;
    }

    @Override
    public ExifTag createEmpty()
    {
        return new FloatArrayAttribute(getTagId());
    }
    
    public void setValues(float[] values)
    {
        this.values = values;
    }

    @Override
    public Object getValue()
    {
        return getValues();
    }
    
    public float[] getValues()
    {
        return this.values;
    }
}
