/*
 * Serializes and parses a record made of a fixed 120-byte block of geometry, transform, color and
 * span fields, followed by the bytes of up to two image segments. readFrom writes the fields and
 * segment bytes into the array and returns the end offset. write reads the same layout back,
 * checks each stored span against the array bounds and rebuilds both segments. Spans are stored
 * relative to eight bytes before the record offset, so both methods must keep field order and
 * widths in step.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Record holding a fixed 120-byte header followed by up to two image segments.
 */
public final class BmpImagePairRecord extends ByteStreamBase
{
	public AffineMatrix3 transform;

	public Point7 startRef;

	public ColorInfo colorSpace;

	public int extra;

	public BmpImage2 secondSegment;

	public int kind;

	public IntRect header;

	public IntRect pageRange;

	public int tag;

	public Point7 label;

	public BmpImage2 firstSegment;

	/**
	 * Fields go out in the same order and widths that write reads them back, 76 bytes before the
	 * span table.
	 */
	@Override
	public int readFrom(byte[] data, int offset)
	{
		final int base = offset - 8;

		// the header rectangle sits at the start, the other fields begin 16 bytes in
		ByteCodec2.writeRect(data, offset, header);
		offset += 16;

		ByteCodec2.writePoint(data, offset, pageRange.getLocation());
		offset += 8;

		ByteCodec2.writeIntPoint(data, offset, pageRange.getLength());
		offset += 8;

		ByteCodec2.writeInt(data, offset, tag);
		offset += 4;

		ByteCodec2.writePoint(data, offset, this.startRef);
		offset += 8;

		ByteCodec2.writeMatrix(data, offset, this.transform);
		offset += 24;

		ByteCodec2.writeColorInfo(data, offset, this.colorSpace);
		offset += 4;

		ByteCodec2.writeInt(data, offset, this.kind);
		offset += 4;

		// Each segment is described by a main span (start, length) and an extra span (start,
		// length); all stay zero for an absent segment.
		int ibeg2 = 0;
		int firstImageSize = 0;
		int iend1 = 0;
		int iend2 = 0;
		int ibeg3 = 0;
		int secondLength = 0;
		int iend3 = 0;
		int secondImageSize = 0;

		// segment offsets are relative to (record start - 8), so the body starts at 128
		if (this.firstSegment != null)
		{
			// iend1 is where the first segment's extra bytes start, right after its main bytes,
			// and iend2 is how many extra bytes there are.
			ibeg2 = 128;
			firstImageSize = this.firstSegment.getLength();
			iend1 = 128 + firstImageSize;
			iend2 = this.firstSegment.getExtraBytes();
		}

		if (this.secondSegment != null)
		{
			// The second segment follows the first one's main and extra bytes: a first segment of
			// 40 main and 10 extra bytes puts it at 128 + 40 + 10 = 178, or at 128 when the first
			// is absent.
			ibeg3 = firstImageSize + 128 + iend2;
			secondLength = this.secondSegment.getLength();
			iend3 = ibeg3 + secondLength;
			secondImageSize = this.secondSegment.getExtraBytes();
		}

		ByteCodec2.writeInt(data, offset, ibeg2);
		offset += 4;

		ByteCodec2.writeInt(data, offset, firstImageSize);
		offset += 4;

		ByteCodec2.writeInt(data, offset, iend1);
		offset += 4;

		ByteCodec2.writeInt(data, offset, iend2);
		offset += 4;

		ByteCodec2.writePoint(data, offset, label);
		offset += 8;

		ByteCodec2.writeInt(data, offset, extra);
		offset += 4;

		ByteCodec2.writeInt(data, offset, ibeg3);
		offset += 4;

		ByteCodec2.writeInt(data, offset, secondLength);
		offset += 4;

		ByteCodec2.writeInt(data, offset, iend3);
		offset += 4;

		ByteCodec2.writeInt(data, offset, secondImageSize);
		offset += 4;

		// Segments are copied first, then second, which is the order the stored spans assume.
		if (this.firstSegment != null)
		{
			offset = this.firstSegment.copyBytesInto(data, offset);
		}

		if (this.secondSegment != null)
		{
			offset = this.secondSegment.copyBytesInto(data, offset);
		}
		return offset;
	}

	@Override
	public int available()
	{
		return 72 + 6;
	}

	@Override
	public void write(byte[] data, int offset, int size)  throws PdfException9, IOException
	{
		// The size argument is not consulted here; bounds come only from the array length.
		final int base = offset - 8;

		this.header = ByteCodec2.readRect(data, offset);
		offset += 16;
		Point7 pt1 = ByteCodec2.readPoint(data, offset);
		offset += 8;
		IntPoint pt2 = ByteCodec2.readIntPoint(data, offset);
		offset += 8;
		// The page range is rebuilt from a location point and a length point.
		this.pageRange = new IntRect(pt1, pt2);
		this.tag = ByteCodec2.readInt(data, offset);
		offset += 4;
		this.startRef = ByteCodec2.readPoint(data, offset);
		offset += 8;
		this.transform = ByteCodec2.readMatrix(data, offset);
		offset += 24;
		this.colorSpace = ByteCodec2.readColorInfo(data, offset);
		offset += 4;
		this.kind = ByteCodec2.readInt(data, offset);
		offset += 4;

		int beg1 = ByteCodec2.readInt(data, offset);
		offset += 4;

		int size1 = ByteCodec2.readInt(data, offset);
		offset += 4;

		int beg2 = ByteCodec2.readInt(data, offset);
		offset += 4;

		int size2 = ByteCodec2.readInt(data, offset);
		offset += 4;

		this.label = ByteCodec2.readPoint(data, offset);
		offset += 8;
		this.extra = ByteCodec2.readInt(data, offset);
		offset += 4;

		int secondBeg1 = ByteCodec2.readInt(data, offset);
		offset += 4;

		int secondSize1 = ByteCodec2.readInt(data, offset);
		offset += 4;

		int secondBeg2 = ByteCodec2.readInt(data, offset);
		offset += 4;

		int secondSize2 = ByteCodec2.readInt(data, offset);
		offset += 4;

		// Every span is checked before any parsing, so a corrupt offset fails with an IOException
		// instead of indexing outside the array.
		checkRange(data, (long) base + beg1, size1);
		checkRange(data, (long) base + beg2, size2);
		checkRange(data, (long) base + secondBeg1, secondSize1);
		checkRange(data, (long) base + secondBeg2, secondSize2);

		// Both segments are always created, even when their stored spans are empty.
		this.firstSegment = new BmpImage2();
		this.firstSegment.parseWithHeader(data, base + beg1, size1, beg2 + base, size2);

		this.secondSegment = new BmpImage2();
		this.secondSegment.parseWithHeader(data, base + secondBeg1, secondSize1, base + secondBeg2, secondSize2);
	}

	/**
	 * Sums are done in long so a large stored start plus length cannot wrap to a small int and
	 * pass. Zero-length spans are accepted at any start, and negative lengths are rejected.
	 */
	private static void checkRange(byte[] data, long start, int length) throws IOException
	{
		if (length < 0 || (length > 0 && (start < 0 || start + length > data.length)))
		{
			throw new IOException("Image segment lies outside the record data");
		}
	}

	@Override
	public int getBodySize()
	{
		// Only main lengths are added to the fixed block: segments of 40 and 30 bytes give 120 +
		// 40 + 30 = 190.
		return 120
				+ ((this.firstSegment != null) ? this.firstSegment.getLength() : 0)
				+ ((this.secondSegment != null) ? this.secondSegment.getLength() : 0);
	}

}
