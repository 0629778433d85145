package com.spire.pdf.packages;

/**
 * The fixed part of a stretched device-independent bitmap record in an
 * enhanced metafile (EMR_STRETCHDIBITS), in record order. Offsets count from
 * the start of the record, which is why readers subtract the record's
 * type-and-size header before applying them.
 */
public final class TableHeader4 {
	/** Bounds of the record on the device. */
	public PdfRectangle3 infoBlock;
	public int destX;
	public int destY;
	public int srcX;
	public int srcY;
	public int srcWidth;
	public int srcHeight;
	/** Offset of the bitmap info header. */
	public int headerOffset;
	/** Size of the bitmap info header and colour table. */
	public int headerSize;
	/** Offset of the pixel bits. */
	public int bitsOffset;
	/** Size of the pixel bits. */
	public int bitsSize;
	/** How the colour table is to be read (RGB values or palette indices). */
	public int usage;
	/** Raster operation. */
	public int rop;
	public int destWidth;
	public int destHeight;
}
