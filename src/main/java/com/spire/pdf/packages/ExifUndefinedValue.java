package com.spire.pdf.packages;

/**
 * A TIFF field of undefined bytes (field type 7), whose meaning the tag gives: up to four bytes
 * stand in the directory entry itself, longer data is written after the directory and the entry
 * holds its offset.
 */
public final class ExifUndefinedValue extends TagValueBase
{
	private byte[] bytes;

	public ExifUndefinedValue(int tag)
	{
		super(tag);
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !TypeUtil.isInstanceOf(value, byte[].class))
		{
			throw new ArgumentException("The value of an undefined field is a byte array.");
		}
		bytes = TypeUtil.cast(value, byte[].class);
	}

	@Override
	public long getDataLength()
	{
		return 1L;
	}

	@Override
	public int getTypeCode()
	{
		return 7;
	}

	@Override
	public void writeTo(PrimitiveStream output)
	{
		output.writeByteArrayCopy(bytes);
		output.writePadding(new byte[4 - bytes.length]);
	}

	@Override
	public void readFrom(PrimitiveStream source, long dataLength)
	{
		if (dataLength > 4L)
		{
			source.seek(source.readLong(), 0);
		}
		bytes = source.readBytesLong(dataLength);
	}

	@Override
	public ArrayBase2 toVector()
	{
		return ArrayBase2.asVector(bytes);
	}

	@Override
	public void copyTo(ExifTag target)
	{
		((ExifUndefinedValue) target).bytes = ArrayUtils3.copyBytes(this.bytes);
		super.copyTo(target);
	}

	@Override
	public long encodedLength(PrimitiveStream dest)
	{
		if (dest == null)
		{
			throw new NullValueException("writer");
		}
		long length = 0L;
		if (bytes != null && bytes.length > 4)
		{
			dest.writeByteArrayCopy(bytes);
			length = bytes.length;
		}
		return length;
	}

	@Override
	public ExifTag createEmpty()
	{
		return new ExifUndefinedValue(this.getTag());
	}

	@Override
	public Object getValue()
	{
		return bytes;
	}
}
