package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_MASKBLT (78): copies a block of a source bitmap onto the
 * destination, combining the pixels by a raster operation, with a monochrome mask that chooses
 * between the foreground and the background operation. Playback applies the foreground
 * operation, the one that a record without a mask uses throughout.
 */
public final class DualSegmentRecord extends ByteStreamBase {
	/** The bounds of the record's output. */
	public IntRect resourceRef;
	/** Where the copy lands, in logical units. */
	public IntRect bounds;
	/** The quaternary raster operation: the background operation in the high byte, the foreground one below. */
	public int version;
	/** The top-left corner of the copied part of the source. */
	public Point7 sourceOrigin;
	public AffineMatrix3 transform;
	/** The background colour of the source bitmap. */
	public ColorInfo mode;
	/** How the colours of the source bitmap are given. */
	public int flagValue;
	/** The source bitmap, or null where the operation uses none. */
	public BmpImage2 data;
	/** The top-left corner of the mask part that is used. */
	public Point7 maskOrigin;
	/** How the colours of the mask are given. */
	public int maskUsage;
	/** The mask bitmap, or null where the record has none. */
	public BmpImage2 mask;

	public DualSegmentRecord() {
	}

	@Override
	public int readFrom(byte[] buffer, int offset) {
		ByteCodec2.writeRect(buffer, offset, this.resourceRef);
		offset += 16;
		ByteCodec2.writePoint(buffer, offset, this.bounds.getLocation());
		offset += 8;
		ByteCodec2.writeSize(buffer, offset, this.bounds.getSize());
		offset += 8;
		ByteCodec2.writeInt(buffer, offset, this.version);
		offset += 4;
		ByteCodec2.writePoint(buffer, offset, this.sourceOrigin);
		offset += 8;
		ByteCodec2.writeMatrix(buffer, offset, this.transform);
		offset += 24;
		ByteCodec2.writeColorInfo(buffer, offset, this.mode);
		offset += 4;
		ByteCodec2.writeInt(buffer, offset, this.flagValue);
		offset += 4;
		// bitmap offsets count from the record start; the fixed part ends 128 bytes after it
		int next = 128;
		offset = writeBitmapRef(buffer, offset, this.data, next);
		if (this.data != null) {
			next += this.data.getPaletteLength() + this.data.getExtraBytes();
		}
		ByteCodec2.writePoint(buffer, offset, this.maskOrigin);
		offset += 8;
		ByteCodec2.writeInt(buffer, offset, this.maskUsage);
		offset += 4;
		offset = writeBitmapRef(buffer, offset, this.mask, next);
		if (this.data != null) {
			offset = this.data.copyBytesInto(buffer, offset);
		}
		if (this.mask != null) {
			offset = this.mask.copyBytesInto(buffer, offset);
		}
		return offset;
	}

	private static int writeBitmapRef(byte[] buffer, int offset, BmpImage2 bitmap, int at) {
		int headerOffset = 0;
		int headerLength = 0;
		int bitsOffset = 0;
		int bitsLength = 0;
		if (bitmap != null) {
			headerOffset = at;
			headerLength = bitmap.getPaletteLength();
			bitsOffset = at + headerLength;
			bitsLength = bitmap.getExtraBytes();
		}
		ByteCodec2.writeInt(buffer, offset, headerOffset);
		ByteCodec2.writeInt(buffer, offset + 4, headerLength);
		ByteCodec2.writeInt(buffer, offset + 8, bitsOffset);
		ByteCodec2.writeInt(buffer, offset + 12, bitsLength);
		return offset + 16;
	}

	@Override
	public int available() {
		return 78;
	}

	@Override
	public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
		int recordStart = offset - 8;
		this.resourceRef = ByteCodec2.readRect(buffer, offset);
		offset += 16;
		Point7 location = ByteCodec2.readPoint(buffer, offset);
		offset += 8;
		IntPoint size = ByteCodec2.readSize(buffer, offset);
		offset += 8;
		this.bounds = new IntRect(location, size);
		this.version = ByteCodec2.readInt(buffer, offset);
		offset += 4;
		this.sourceOrigin = ByteCodec2.readPoint(buffer, offset);
		offset += 8;
		this.transform = ByteCodec2.readMatrix(buffer, offset);
		offset += 24;
		this.mode = ByteCodec2.readColorInfo(buffer, offset);
		offset += 4;
		this.flagValue = ByteCodec2.readInt(buffer, offset);
		offset += 4;
		this.data = readBitmap(buffer, recordStart, offset);
		offset += 16;
		this.maskOrigin = ByteCodec2.readPoint(buffer, offset);
		offset += 8;
		this.maskUsage = ByteCodec2.readInt(buffer, offset);
		offset += 4;
		this.mask = readBitmap(buffer, recordStart, offset);
	}

	/** Reads the bitmap that the four offsets and lengths at the offset point at, or null where they give none. */
	private static BmpImage2 readBitmap(byte[] buffer, int recordStart, int offset) throws PdfException9, IOException {
		int headerOffset = ByteCodec2.readInt(buffer, offset);
		int headerSize = ByteCodec2.readInt(buffer, offset + 4);
		int bitsOffset = ByteCodec2.readInt(buffer, offset + 8);
		int bitsSize = ByteCodec2.readInt(buffer, offset + 12);
		if (headerSize == 0) {
			return null;
		}
		checkRange(buffer, recordStart, headerOffset, headerSize);
		checkRange(buffer, recordStart, bitsOffset, bitsSize);
		BmpImage2 bitmap = new BmpImage2();
		bitmap.parseWithHeader(buffer, recordStart + headerOffset, headerSize, recordStart + bitsOffset, bitsSize);
		return bitmap;
	}

	private static void checkRange(byte[] buffer, int recordStart, int start, int size) throws IOException {
		long begin = (long) recordStart + start;
		if (start < 0 || size < 0 || begin < 0L || begin + size > buffer.length) {
			throw new IOException("Bitmap data lies outside the record.");
		}
	}

	@Override
	public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
		IntRect b = this.bounds;
		IntRect bounds = new IntRect(b.width < 0 ? b.x + b.width : b.x, b.height < 0 ? b.y + b.height : b.y, Math.abs(b.width), Math.abs(b.height));
		IntRect source = new IntRect(this.sourceOrigin.x + bounds.x - b.x, this.sourceOrigin.y + bounds.y - b.y, bounds.width, bounds.height);
		Image image = this.data != null ? this.data.image : null;
		processor.drawOperator(this.version & 0xFFFFFF, RasterImage.fromBuffer(image), bounds, source);
		super.visit(processor, context, index);
	}

	@Override
	public int getBodySize() {
		int size = 120;
		if (this.data != null) {
			size += this.data.getLength();
		}
		if (this.mask != null) {
			size += this.mask.getLength();
		}
		return size;
	}
}
