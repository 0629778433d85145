/*
 * Reads and writes a fixed 68-byte record body: a header rectangle, two points, a point pair and
 * seven ints, followed by a child bitmap. The bitmap's header and pixel data are located by
 * offsets measured from 8 bytes before the body. visit draws that bitmap and then defers to the
 * base class.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class PdfStreamRecord extends ByteStreamBase
{
	public IntRect headerRef;
	public Point7 position;
	public IntRect valueRef;
	public int flags;
	public int lengthField;
	public int trailer;
	public BmpImage2 childRecord;

	@Override
	public int getBodySize()
	{
		int childSize = (null == childRecord) ? 0 : this.childRecord.getLength();
		// 17 four-byte fields make the 68-byte fixed part, so a 1000-byte child gives 1068.
		return 4 * 17 + childSize;
	}

	@Override
	public void visit(PdfContentProcessor visitor, ContentContext graphicsState, int docFileVersion)
			throws PdfException9
	{
		// childRecord must already be set, normally by write, or dereferencing its image throws
		// NullPointerException.
		visitor.drawOperator(13369376, RasterImage.fromBuffer(this.childRecord.image), new IntRect(this.position, this.valueRef.getSize()), null);

		super.visit(visitor, graphicsState, docFileVersion);
	}

	@Override
	public void write(byte[] s, int offset, int count)
			throws PdfException9, IOException
	{
		// Bitmap offsets are relative to b, so with offset 8 and offBmi 76 the bitmap header
		// starts at index 76.
		int b = offset - 8;
		// the header rectangle takes the 16 bytes before index
		int index = b + 24;
		this.headerRef = ByteCodec2.readRect(s, offset);
		this.position = ByteCodec2.readPoint(s, index);
		index += 8;

		Point7 size = ByteCodec2.readPoint(s, index);
		IntPoint rop = ByteCodec2.readIntPoint(s, index += 8);
		this.valueRef = new IntRect(size, rop);
		index += 8;

		int offBmi = ByteCodec2.readInt(s, index);
		index += 4;
		int cbBmi = ByteCodec2.readInt(s, index);
		index += 4;
		int offBits = ByteCodec2.readInt(s, index);
		index += 4;
		int cbBits = ByteCodec2.readInt(s, index);
		index += 4;
		this.flags = ByteCodec2.readInt(s, index);
		index += 4;

		this.lengthField = ByteCodec2.readInt(s, index);
		index += 4;
		this.trailer = ByteCodec2.readInt(s, index);
		index += 4;
		// Long arithmetic keeps large offsets or sizes from overflowing int, so a negative start,
		// a negative length or an end past the array all fail.
		if (!isWithin(s, (long)b + offBmi, cbBmi) || !isWithin(s, (long)b + offBits, cbBits))
		{
			throw new IOException("Bitmap data lies outside the record buffer.");
		}
		this.childRecord = new BmpImage2();
		childRecord.parseWithHeader(s, b + offBmi, cbBmi, b + offBits, cbBits);
	}

	@Override
	public int readFrom(byte[] buffer, int start)
	{
		int offset = start;

		ByteCodec2.writeRect(buffer, offset, headerRef);
		offset += 16;
		ByteCodec2.writePoint(buffer, offset, position);
		offset += 8;

		ByteCodec2.writePoint(buffer, offset, valueRef.getLocation());

		offset += 8;
		ByteCodec2.writeIntPoint(buffer, offset, valueRef.getSize());

		offset += 8;

		int offBmi = 0;
		int cbBmi = 0;
		int offBits = 0;
		int cbBits = 0;

		if (childRecord != null)
		{
			// 76 is the 8 bytes before the body plus the 68 fixed bytes, so the header follows
			// directly; a 40-byte palette puts offBits at 116.
			offBmi = 76;
			cbBmi = this.childRecord.getPaletteLength();
			offBits = offBmi + cbBmi;
			cbBits = this.childRecord.getExtraBytes();
		}
		ByteCodec2.writeInt(buffer, offset, offBmi);
		offset += 4;
		ByteCodec2.writeInt(buffer, offset, cbBmi);
		offset += 4;
		ByteCodec2.writeInt(buffer, offset, offBits);
		offset += 4;
		ByteCodec2.writeInt(buffer, offset, cbBits);
		offset += 4;
		ByteCodec2.writeInt(buffer, offset, flags);
		offset += 4;
		ByteCodec2.writeInt(buffer, offset, lengthField);
		offset += 4;
		ByteCodec2.writeInt(buffer, offset, trailer);
		offset += 4;

		if (this.childRecord != null)
		{
			offset = this.childRecord.copyBytesInto(buffer, offset);
		}

		return offset;
	}

	@Override
	public int available()
	{
		return 80;
	}

	private static boolean isWithin(byte[] s, long start, long length)
	{
		return start >= 0 && length >= 0 && start + length <= s.length;
	}
}
