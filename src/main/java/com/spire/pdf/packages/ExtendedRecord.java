/*
 * Reads and writes a binary drawing record that carries a reference rectangle, three key points, a
 * destination rectangle, a transform, a color mode and two bitmaps. write parses the fixed
 * 132-byte body, checks and parses both bitmaps at offsets measured from the record start, and
 * maps three corners of the destination rectangle through the transform. readFrom writes the same
 * layout back with freshly computed bitmap offsets, and visit hands the first bitmap, the keys and
 * the mapped corners to the content processor.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ExtendedRecord extends ByteStreamBase {
	public BmpImage2 auxBitmap;
	public IntRect bounds;
	public Point7[] keys;
	public int version;
	public IntRect boundsRef;
	public int flagValue;
	public Point[] points;
	public BmpImage2 content;
	public ColorInfo mode;
	public Point7 keyRef;
	public AffineMatrix3 transform;

	public ExtendedRecord() {
		// Three slots, filled by write and written back by readFrom in that order.
		this.keys = new Point7[3];
	}

	/**
	 * Despite its name, writes the record body into data starting at offset and returns the offset
	 * just past the appended bitmap bytes.
	 */
	@Override
	public int readFrom(byte[] data, int offset) {
		int contentExtraBytes = 0;
		ByteCodec2.writeRect(data, offset, this.boundsRef);
		int keyIndex = 0;
		offset += 16;

		for (int count = 0; count < 3; ++count) {
			ByteCodec2.writePoint(data, offset, this.keys[keyIndex++]);
			offset += 8;
		}

		// The destination rectangle is stored as location then size, 8 bytes each.
		ByteCodec2.writePoint(data, offset, this.bounds.getLocation());
		offset += 8;
		ByteCodec2.writeSize(data, offset, this.bounds.getSize());
		offset += 8;
		ByteCodec2.writeMatrix(data, offset, this.transform);
		offset += 24;
		ByteCodec2.writeColorInfo(data, offset, this.mode);
		offset += 4;
		ByteCodec2.writeInt(data, offset, this.version);
		offset += 4;
		// Fixed fields up to here take 88 bytes; the two groups of four bitmap fields, keyRef and
		// flagValue bring the body to 132.
		int auxHeaderOffset = 0;
		int auxLength = 0;
		int auxDataOffset = 0;
		int auxExtraBytes = 0;
		if (this.auxBitmap != null) {
			// 140 is the 132-byte body plus the 8 bytes before it, so the first bitmap begins
			// right after the body when offsets are counted from the record start.
			auxHeaderOffset = 140;
			auxLength = this.auxBitmap.getPaletteLength();
			auxDataOffset = 140 + auxLength;
			auxExtraBytes = this.auxBitmap.getExtraBytes();
		}

		int contentHeaderOffset = 0;
		int contentLength = 0;
		int contentDataOffset = 0;
		if (this.content != null) {
			// The second bitmap follows the first: for a first bitmap with palette length 40 and
			// 200 extra bytes, its header sits at 40 + 140 + 200 = 380. Without a first bitmap
			// both lengths are 0, so it starts at 140.
			contentHeaderOffset = auxLength + 140 + auxExtraBytes;
			contentLength = this.content.getPaletteLength();
			contentDataOffset = contentHeaderOffset + contentLength;
			contentExtraBytes = this.content.getExtraBytes();
		}

		ByteCodec2.writeInt(data, offset, auxHeaderOffset);
		offset += 4;
		ByteCodec2.writeInt(data, offset, auxLength);
		offset += 4;
		ByteCodec2.writeInt(data, offset, auxDataOffset);
		offset += 4;
		ByteCodec2.writeInt(data, offset, auxExtraBytes);
		offset += 4;
		ByteCodec2.writePoint(data, offset, this.keyRef);
		offset += 8;
		ByteCodec2.writeInt(data, offset, this.flagValue);
		offset += 4;
		ByteCodec2.writeInt(data, offset, contentHeaderOffset);
		offset += 4;
		ByteCodec2.writeInt(data, offset, contentLength);
		offset += 4;
		ByteCodec2.writeInt(data, offset, contentDataOffset);
		offset += 4;
		ByteCodec2.writeInt(data, offset, contentExtraBytes);
		offset += 4;
		// Bitmap bytes go after the header fields in the order their offsets assume: first bitmap,
		// then second.
		offset = this.auxBitmap.copyBytesInto(data, offset);
		offset = this.content.copyBytesInto(data, offset);
		return offset;
	}

	@Override
	public int available() {
		return 79;
	}

	@Override
	public void write(byte[] data, int offset, int length) throws PdfException9, IOException {
		// stored bitmap offsets are relative to the record start, eight bytes before the body
		int recordStart = offset - 8;
		// Fields are read in exactly the order readFrom writes them, so a change to one side has
		// to be matched on the other.
		this.boundsRef = ByteCodec2.readRect(data, offset);
		int keyIndex = 0;
		offset += 16;

		for (int count = 0; count < 3; ++count) {
			Point7 key = ByteCodec2.readPoint(data, offset);
			offset += 8;
			this.keys[keyIndex++] = key;
		}

		Point7 location = ByteCodec2.readPoint(data, offset);
		offset += 8;
		IntPoint size = ByteCodec2.readSize(data, offset);
		offset += 8;
		this.bounds = new IntRect(location, size);
		this.transform = ByteCodec2.readMatrix(data, offset);
		offset += 24;
		this.mode = ByteCodec2.readColorInfo(data, offset);
		offset += 4;
		this.version = ByteCodec2.readInt(data, offset);
		offset += 4;
		int auxHeaderOffset = ByteCodec2.readInt(data, offset);
		offset += 4;
		int auxHeaderSize = ByteCodec2.readInt(data, offset);
		offset += 4;
		int auxBitsOffset = ByteCodec2.readInt(data, offset);
		offset += 4;
		int auxBitsSize = ByteCodec2.readInt(data, offset);
		offset += 4;
		this.keyRef = ByteCodec2.readPoint(data, offset);
		offset += 8;
		this.flagValue = ByteCodec2.readInt(data, offset);
		offset += 4;
		int contentHeaderOffset = ByteCodec2.readInt(data, offset);
		offset += 4;
		int contentHeaderSize = ByteCodec2.readInt(data, offset);
		offset += 4;
		int contentBitsOffset = ByteCodec2.readInt(data, offset);
		offset += 4;
		int contentBitsSize = ByteCodec2.readInt(data, offset);
		// All four ranges are checked before any bitmap object is built, so an out-of-range offset
		// or size stops the parse with an IOException.
		checkRange(data, recordStart, auxHeaderOffset, auxHeaderSize);
		checkRange(data, recordStart, auxBitsOffset, auxBitsSize);
		checkRange(data, recordStart, contentHeaderOffset, contentHeaderSize);
		checkRange(data, recordStart, contentBitsOffset, contentBitsSize);
		this.auxBitmap = new BmpImage2();
		this.auxBitmap.parseWithHeader(data, recordStart + auxHeaderOffset, auxHeaderSize, auxBitsOffset + recordStart, auxBitsSize);
		this.content = new BmpImage2();
		this.content.parseWithHeader(data, recordStart + contentHeaderOffset, contentHeaderSize, recordStart + contentBitsOffset, contentBitsSize);
		// The top-left, top-right and bottom-left corners of the destination rectangle; x=10,
		// y=20, width=30, height=5 gives (10,20), (40,20) and (10,25), which the transform then
		// maps in place.
		this.points = new Point[]
				{new PointF2(this.bounds.x, this.bounds.y), new PointF2(this.bounds.x + this.bounds.width, this.bounds.y),
						new PointF2(this.bounds.x, this.bounds.y + this.bounds.height)};
		this.transform.transform(this.points, 0, this.points, 0, 3);
	}

	/**
	 * Sums in long so that a large start cannot wrap around int; a zero size passes whatever the
	 * start. For recordStart 100, start 140 and size 40, data must hold at least 280 bytes.
	 */
	private static void checkRange(byte[] data, int recordStart, int start, int size) throws IOException {
		long begin = (long) recordStart + start;
		if (size != 0 && (start < 0 || size < 0 || begin < 0L || begin + size > data.length)) {
			throw new IOException("Bitmap data lies outside the record.");
		}
	}

	@Override
	public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
		// Runs before the base visit, using the first bitmap's image with the keys and the mapped
		// corners.
		processor.applyAffineMatrix(this.auxBitmap.image, this.keys, this.points);
		super.visit(processor, context, index);
	}

	@Override
	public int getBodySize() {
		// The first bitmap's length, the fixed 132 bytes and the second bitmap's length, counting
		// a missing bitmap as 0.
		int size = 0;
		if (this.auxBitmap != null) {
			size = this.auxBitmap.getLength();
		}

		size += 132;
		if (this.content != null) {
			size += this.content.getLength();
		}

		return size;
	}
}
