/*
 * Record of a 24-byte matrix followed by a 4-byte index, copied to and from byte arrays, that
 * applies the matrix with that index as mode when visited.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class IndexEntryRecord extends ByteStreamBase
{
	public int recordIndex;
	public AffineMatrix3 entryId;




	@Override
	public int readFrom(byte[] bytes, int offset)
	{
		// Stores entryId into bytes at offset and recordIndex after it, returning offset plus 28.
		int next = offset + 24;
		ByteCodec2.writeMatrix(bytes,offset,entryId);
		offset = next;
		next = offset + 4;
		ByteCodec2.writeInt(bytes,offset,recordIndex);
		offset = next;
		return offset;
	}



	@Override
	public int available()
	{
		return 24 + 12 ;
	}

	@Override
	public void write(byte[] bytesData, int offset, int length)
		throws PdfException9, IOException
	{
		int next = offset + 24;
		this.entryId = ByteCodec2.readMatrix(bytesData,offset);
		offset = next;
		next = offset + 4;
		this.recordIndex = ByteCodec2.readInt(bytesData,offset);
		offset = next;
		return;

	}

	@Override
	public void visit(PdfContentProcessor _Processor, ContentContext context, int genCapabilities)
		throws PdfException9
	{
		// In fast mode both the matrix and the base visit are skipped.
		if (!(_Processor.fastMode))
		{
			_Processor.applyMatrixWithMode(this.entryId,this.recordIndex);
			super.visit(_Processor, context, genCapabilities);
		}
	}

	@Override
	public int getBodySize()
	{
		return 28;
	}
}
