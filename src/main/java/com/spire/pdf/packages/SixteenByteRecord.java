/*
 * Fixed 16-byte record holding an IntRect. readFrom stores value into a buffer and write loads it
 * back, both through ByteCodec2.
 */
package com.spire.pdf.packages;

import java.io.IOException;

abstract public class SixteenByteRecord extends ByteStreamBase
{
	public IntRect value;
	@Override
	public int readFrom(byte[] data, int offset)
	{
		// stores value as 16 bytes at offset
		ByteCodec2.writeRect(data, offset,value);

		// Returns the offset just past the 16 bytes, where the next field starts.
		offset += 16;
		return offset;

	}

	@Override
	public void write(byte[] data,int pos, int fLen)	throws PdfException9, IOException
	{
		int dd = pos+16;
		value= ByteCodec2.readRect(data, pos);

	}
	@Override
	public int getBodySize()
	{
		return 16;
	}

}
