/*
 * Reads and writes a binary record that draws one bitmap: a reference rectangle, a destination
 * rectangle, a clip rectangle, a version value, a transform, a color mode and a flag. write parses
 * the fixed 100-byte body and then the bitmap at offsets counted from the record start, readFrom
 * writes the same fields back with new offsets, and visit passes the version, image and rectangles
 * to the content processor.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class PageStreamRecord extends ByteStreamBase {
	public IntRect bounds;
	public int version;
	public BmpImage2 content;
	public IntRect clipBounds;
	public int flagValue;
	public AffineMatrix3 transform;
	public ColorInfo mode;
	public IntRect resourceRef;

	public PageStreamRecord() {
	}

	/**
	 * The destination rectangle also serves as the reference rectangle; the transform starts as a
	 * new AffineMatrix3 and the mode as ColorInfo.DEFAULT.
	 */
	public PageStreamRecord(BmpImage2 content, IntRect clipBounds, IntRect bounds) {
		this.content = content;
		this.bounds = bounds;
		this.resourceRef = bounds;
		this.clipBounds = clipBounds;
		this.transform = new AffineMatrix3();
		this.version = 13369376;
		this.mode = ColorInfo.DEFAULT;
	}

	/**
	 * Writes the body into data at offset and returns the position after the bitmap bytes.
	 */
	@Override
	public int readFrom(byte[] data, int offset) {
		int extraBytes = 0;
		ByteCodec2.writeRect(data, offset, this.resourceRef);
		offset += 16;
		ByteCodec2.writePoint(data, offset, this.bounds.getLocation());
		offset += 8;
		ByteCodec2.writeSize(data, offset, this.bounds.getSize());
		offset += 8;
		ByteCodec2.writeInt(data, offset, this.version);
		offset += 4;
		// Only the clip location is stored here; its size comes at the end of the body.
		ByteCodec2.writePoint(data, offset, this.clipBounds.getLocation());
		offset += 8;
		ByteCodec2.writeMatrix(data, offset, this.transform);
		offset += 24;
		ByteCodec2.writeColorInfo(data, offset, this.mode);
		offset += 4;
		ByteCodec2.writeInt(data, offset, this.flagValue);
		offset += 4;
		// Fields so far take 76 bytes; the four bitmap fields and the clip size bring the body to
		// 100.
		int headerOffset = 0;
		int paletteLength;
		int dataOffset;
		if (this.content != null) {
			// 108 is the 100-byte body plus the 8 bytes before it, so the bitmap header directly
			// follows the body; a palette length of 40 puts the bits at 148.
			headerOffset = 108;
			paletteLength = this.content.getPaletteLength();
			dataOffset = 108 + paletteLength;
			extraBytes = this.content.getExtraBytes();
		} else {
			// With no bitmap, all four bitmap fields are written as 0.
			dataOffset = 0;
			paletteLength = 0;
		}

		ByteCodec2.writeInt(data, offset, headerOffset);
		offset += 4;
		ByteCodec2.writeInt(data, offset, paletteLength);
		offset += 4;
		ByteCodec2.writeInt(data, offset, dataOffset);
		offset += 4;
		ByteCodec2.writeInt(data, offset, extraBytes);
		offset += 4;
		ByteCodec2.writeSize(data, offset, this.clipBounds.getSize());
		offset += 8;
		return this.content.copyBytesInto(data, offset);
	}

	@Override
	public int available() {
		return 77;
	}

	@Override
	public void write(byte[] data, int offset, int length) throws PdfException9, IOException {
		// stored bitmap offsets are relative to the record start, eight bytes before the body
		int recordStart = offset - 8;
		// Fields are read in the same order readFrom writes them.
		this.resourceRef = ByteCodec2.readRect(data, offset);
		offset += 16;
		Point7 location = ByteCodec2.readPoint(data, offset);
		offset += 8;
		IntPoint size = ByteCodec2.readSize(data, offset);
		offset += 8;
		this.bounds = new IntRect(location, size);
		this.version = ByteCodec2.readInt(data, offset);
		offset += 4;
		Point7 clipLocation = ByteCodec2.readPoint(data, offset);
		offset += 8;
		this.transform = ByteCodec2.readMatrix(data, offset);
		offset += 24;
		this.mode = ByteCodec2.readColorInfo(data, offset);
		offset += 4;
		this.flagValue = ByteCodec2.readInt(data, offset);
		offset += 4;
		int headerOffset = ByteCodec2.readInt(data, offset);
		offset += 4;
		int headerSize = ByteCodec2.readInt(data, offset);
		offset += 4;
		int bitsOffset = ByteCodec2.readInt(data, offset);
		offset += 4;
		int bitsSize = ByteCodec2.readInt(data, offset);
		offset += 4;
		// The clip rectangle is only complete once its size, the last body field, has been read.
		IntPoint clipSize = ByteCodec2.readSize(data, offset);
		this.clipBounds = new IntRect(clipLocation, clipSize);
		// Both ranges are checked before the bitmap object is built, so a bad offset or size ends
		// the parse with an IOException.
		checkRange(data, recordStart, headerOffset, headerSize);
		checkRange(data, recordStart, bitsOffset, bitsSize);
		this.content = new BmpImage2();
		this.content.parseWithHeader(data, headerOffset + recordStart, headerSize, bitsOffset + recordStart, bitsSize);
	}

	/**
	 * Uses long sums so a large offset cannot wrap; a zero size is never rejected. With
	 * recordStart 50, start 108 and size 60, data must hold at least 218 bytes.
	 */
	private static void checkRange(byte[] data, int recordStart, int start, int size) throws IOException {
		long begin = (long) recordStart + start;
		if (size != 0 && (start < 0 || size < 0 || begin < 0L || begin + size > data.length)) {
			throw new IOException("Bitmap data lies outside the record.");
		}
	}

	@Override
	public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
		IntRect b = this.bounds;
		// When the bitmap has no image, the rectangle is normalized to a non-negative size: x=10
		// with width=-4 becomes x=6 with width=4, and likewise for y and height.
		IntRect bounds = this.content.image != null ? b : new IntRect(b.width < 0 ? b.x + b.width : b.x, b.height < 0 ? b.y + b.height : b.y, Math.abs(b.width), Math.abs(b.height));
		processor.drawOperator(this.version, RasterImage.fromBuffer(this.content.image), bounds, this.clipBounds);
		super.visit(processor, context, index);
	}

	@Override
	public int getBodySize() {
		// Body size is the bitmap length plus the fixed 100 bytes.
		int size = 0;
		if (this.content != null) {
			size = this.content.getLength();
		}

		size += 100;
		return size;
	}
}
