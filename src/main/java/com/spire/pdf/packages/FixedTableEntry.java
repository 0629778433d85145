/*
 * Entry read from a byte buffer holding three 32-bit values at offsets 8, 12 and 16 past the
 * stream offset. It has helpers that convert between doubles and 16.16 fixed point, and a writer
 * that emits the three values again as 4-byte groups.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Glyphs;

public class FixedTableEntry extends IndexBase
{

	/** The X, Y and Z values, s15.16 fixed-point numbers. */
	public long x, y, z;
	
	public FixedTableEntry(int objectId, byte[] bytes, int streamOffset, int size)
	{
		super(objectId, bytes, streamOffset, size);

		x= Bytes.readUInt32(bytes,streamOffset+8);
		y= Bytes.readUInt32(bytes,streamOffset+12);
		z= Bytes.readUInt32(bytes,streamOffset+16);
	}

	// 16.16 fixed-point conversion
	public static long toFixed(double d) 
	{
		// Rounds to nearest by adding 0.5 before flooring: 1.5 gives 98304.5, floored to 98304,
		// and fromFixed(98304) gives back 1.5.
		return (long)PdfMath.floor(65536.0 * d + 0.5);
	}

	public static double fromFixed(long ft) 
	{
		return ((double)ft) / 65536.0;
	}

	public static double toDouble(long ft)
	{
		return fromFixed(ft);
	}


	public void writeTo(FileStream stream) throws Exception
	{
			byte[] beginArr = Bytes.toUInt32Bytes(x);
			byte[] endArr = Bytes.toUInt32Bytes(y);
			byte[] lastArr = Bytes.toUInt32Bytes(z);

			stream.write(beginArr, 4, 0);
			stream.write(endArr, 4, 0);
			stream.write(lastArr, 4, 0);
	}

	@Override
	public String toString()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append("[").append(super.toString()).append(Glyphs.decode(""));
		buffer.append(x).append(StringDecoder6.decode("")).append(y);
		buffer.append(Glyphs.decode("")).append(z).append(StringDecoder6.decode(""));
		
		return buffer.toString();
	}

}
