package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Glyphs;

public class FixedTableEntry extends IndexBase
{

	public long firstValue, secondValue, thirdValue;
	
	public FixedTableEntry(int objectId, byte[] bytes, int streamOffset, int size)
	{
		super(objectId, bytes, streamOffset, size);

		firstValue= Bytes.readUInt32(bytes,streamOffset+8);
		secondValue= Bytes.readUInt32(bytes,streamOffset+12);
		thirdValue= Bytes.readUInt32(bytes,streamOffset+16);
	}

	// 16.16 fixed-point conversion
	public static long toFixed(double d) 
	{
		return (long)PdfMath.floor(65536.0 * d + 0.5);
	}

	public static double fromFixed(long ft) 
	{
		return ((double)ft) / 65536.0;
	}


	public void writeTo(FileStream stream) throws Exception
	{
			byte[] beginArr = Bytes.toUInt32Bytes(firstValue);
			byte[] endArr = Bytes.toUInt32Bytes(secondValue);
			byte[] lastArr = Bytes.toUInt32Bytes(thirdValue);

			stream.write(beginArr, 4, 0);
			stream.write(endArr, 4, 0);
			stream.write(lastArr, 4, 0);
	}

	@Override
	public String toString()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append("[").append(super.toString()).append(Glyphs.decode(""));
		buffer.append(firstValue).append(StringDecoder6.decode("")).append(secondValue);
		buffer.append(Glyphs.decode("")).append(thirdValue).append(StringDecoder6.decode(""));
		
		return buffer.toString();
	}

}
