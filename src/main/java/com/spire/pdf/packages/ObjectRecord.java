/*
 * Holds one drawing record and moves it between its fields and a byte array. readFrom writes the
 * fields into data and write parses them back. Both use the same 76-byte fixed layout, followed by
 * four 32-bit fields that place an optional bitmap. visit hands the record to a content processor,
 * which draws the bitmap when present and otherwise chooses a fill or an operator by subtype.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Arrays;

public final class ObjectRecord extends ByteStreamBase
{
     public int subtype;

     public IntRect matrix;

     public IntRect rect;

     public Point7 point;

     public ColorInfo extra;

     public int flags;
     
     public AffineMatrix3 transform;
     
     public BmpImage2 subObject;
    

	/**
	 * Flips negative sizes so width and height become non-negative over the same area; x 10 with
	 * width -4 becomes x 6 with width 4, and a rectangle with no negative size is returned as is.
	 */
	private IntRect normalizeRect(IntRect rc)
	{
		int height = rc.height;
		int width = rc.width;
		if (height < 0 || width < 0)
		{
			int x = rc.x;
			int y = rc.y;
			if (height < 0)
			{
				height = -height;
				y -= height;
			}
			if (width < 0)
			{
				width = -width;
				x -= width;
			}
			rc = new IntRect(x, y, width, height);
		}
		return rc;
	}

	@Override
	public int readFrom(byte[] data, int position)
	{
		// The record start lies 8 bytes before the body, and the bitmap placement fields count
		// from it.
		int basePosition = position - 8;
		ByteCodec2.writeRect(data, position, this.matrix);
		position += 16;
		ByteCodec2.writePoint(data, position, this.rect.getLocation());
		position += 8;
		ByteCodec2.writeSize(data, position, this.rect.getSize());
		position += 8;
		ByteCodec2.writeInt32(data, position, this.subtype);
		position += 4;
		ByteCodec2.writePoint(data, position, this.point);
		position += 8;
		ByteCodec2.writeTransform(data, position, this.transform);
		position += 24;
		ByteCodec2.writeColor(data, position, this.extra);
		position += 4;
		ByteCodec2.writeInt32(data, position, this.flags);
		position += 4;
		// Without a bitmap the four placement fields are written as 16 zero bytes.
		if (this.subObject == null)
		{
			int length = 16;
			Arrays.fill(data, position, position + length, (byte)0);
			return position + length;
		}
		else
		{
			int paletteLength = this.subObject.getPaletteLength();
			int extraBytes = this.subObject.getExtraBytes();
			// 100 is the 8 header bytes plus the 76 fixed bytes plus these 16, and the palette
			// follows them.
			ByteCodec2.writeInt32(data, position, 100 - basePosition);
			position += 4;
			ByteCodec2.writeInt32(data, position, paletteLength);
			position += 4;
			ByteCodec2.writeInt32(data, position, 100 + paletteLength - basePosition);
			position += 4;
			ByteCodec2.writeInt32(data, position, extraBytes);
			position += 4;
			position = this.subObject.copyBytesInto(data, position);
		}
		return position;
	}

	/**
	 * Size of the fixed fields only: 16 + 8 + 8 + 4 + 8 + 24 + 4 + 4 bytes.
	 */
	@Override
	public int available()
	{
		return  76;
	}

	@Override
	public void write(byte[] data, int position, int length) throws RecordFormatException, IOException
	{
		// offsets stored in the record count from its header, 8 bytes before the body
		final int basePosition = position - 8;
		matrix = ByteCodec2.readRect(data, position);
		position += 16;
		Point7 pt1 = ByteCodec2.readPoint(data, position);
		position += 8;
		IntPoint pt2 = ByteCodec2.readSize(data, position);
		position += 8;
		rect =  new IntRect(pt1, pt2);
		subtype = ByteCodec2.readInt32(data, position);
		position += 4;
		point = ByteCodec2.readPoint(data, position);
		position += 8;
		transform = ByteCodec2.readTransform(data, position);
		position += 24;
		extra = ByteCodec2.readColor(data, position);
		position += 4;
		flags = ByteCodec2.readInt32(data, position);
		position += 4;
		int subObjectLength = ByteCodec2.readInt32(data, position);
		position += 4;
		int paletteLength = ByteCodec2.readInt32(data, position);
		position += 4;
		int extraBytes = ByteCodec2.readInt32(data, position);
		position += 4;
		int totalLength = ByteCodec2.readInt32(data, position);
		// A zero first field means there is no bitmap. Otherwise the bounds check treats the first
		// and third fields as offsets from basePosition and the second and fourth as lengths, and
		// each pair must fit in data before parsing.
		if (subObjectLength != 0)
		{
			if (!isWithin(data, (long) basePosition + subObjectLength, paletteLength)
					|| !isWithin(data, (long) basePosition + extraBytes, totalLength))
			{
				throw new IOException("Bitmap data lies outside the record buffer");
			}
			this.subObject = new BmpImage2();
			this.subObject.parseWithHeader(data, basePosition + subObjectLength, paletteLength, basePosition + extraBytes, totalLength);
		}
	}

	@Override
	public void visit(PdfContentProcessor visitor, ContentContext info, int gstate) throws RecordFormatException
	{
		// without an image, the subtype holds a raster operation code
		if (this.subObject != null)
		{
			Image image = this.subObject.image;
			IntRect rcDest = this.normalizeRect(this.rect);
			visitor.drawOperator(this.subtype, RasterImage.fromBuffer(image), rcDest, null);
		}
		else if (this.subtype == 15728673)
		{
			visitor.fillOutline(this.normalizeRect(this.rect));
		}
		else if (this.subtype == 5898313)
		{
			visitor.fillOutline(this.normalizeRect(this.rect));
		}
		else if (this.subtype == 10485961)
		{
			visitor.drawWithOp(PdfContentProcessor.OP_PATTERN, this.normalizeRect(this.rect));
		}
		else if (this.subtype == 11141161)
		{
			visitor.drawWithOp(PdfContentProcessor.OP_TEXT_SPACING, this.normalizeRect(this.rect));
		}
		super.visit(visitor, info, gstate);
	}

	/**
	 * The offset is a long so that an offset near Integer.MAX_VALUE plus a length cannot wrap
	 * around and pass the check.
	 */
	private static boolean isWithin(byte[] data, long offset, int length)
	{
		return offset >= 0 && length >= 0 && offset + length <= data.length;
	}

	@Override
	public int getBodySize()
	{
		// The fixed 76 bytes, the 16 placement bytes, and the bitmap's own length when there is
		// one.
		int length = 76 + 16 + ((this.subObject != null) ? this.subObject.getLength() : 0);
		return length;
	}
}
