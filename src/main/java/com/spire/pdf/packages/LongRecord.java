/*
 * Record made of a fixed header box followed by a length value. Writing rebuilds the header codec
 * and then writes the length; reading checks the header, lets the codec consume its part and then
 * reads the length. Failures in these steps are printed rather than propagated.
 */
package com.spire.pdf.packages;

public class LongRecord extends PdfNodeEncoder
{
	public long length;
	public PackedHeader codec = new PackedHeader();

	public LongRecord()
	{
	}

	/**
	 * Every call builds a new box with version 0, instance 0, record type 61456 and a declared
	 * body length of 4.
	 */
	public static Box newHeader()
	{
		Box box = new Box();
		box.setVersion((short) 0);
		box.setInstance((short) 0);
		box.setRecordType(61456);
		box.setLength(4L);
		return box;
	}

	@Override
	public void write(PdfDataWriter _out)
	{
		codec = newHeader().toPackedHeader();
		codec.accept(_out);
		try
		{
			BinaryUtils.writeInt(_out, this.length);
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
	}

	@Override
	public void read(InputReader reader)
	{
		// header first
		try
		{
			// A mismatched header throws inside this try and is caught at once, so the stack trace
			// is printed and reading still goes on.
			if (!Box.matches(newHeader(), reader))
				throw new Exception(DictKeywords.unscramble(""));
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}

		codec.encode(reader);
		try
		{
			// The unsigned value is kept in a long field.
			this.length = BinaryUtils.readUnsignedInt(reader);
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
	}

}
