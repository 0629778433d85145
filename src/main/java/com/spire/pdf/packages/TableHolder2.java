package com.spire.pdf.packages;

/**
 * A metafile record that copies a block of a bitmap, stretched, into a rectangle of the page
 * (EMR_STRETCHBLT): the fields that drawing reads, in record order. Unlike EMR_BITBLT it gives
 * the source rectangle its own width and height. The offsets count from the record's start.
 */
public final class TableHolder2 {
	public int destX;
	public int destY;
	/** Width and height of the destination rectangle. */
	public int destWidth;
	public int destHeight;
	/** The raster operation. */
	public int rop;
	public int srcX;
	public int srcY;
	/** How the colour table is read: RGB values or palette indexes. */
	public int usage;
	/** Offset of the bitmap's info header. */
	public int headerOffset;
	/** Offset and size of the bitmap's bits. */
	public int bitsOffset;
	public int bitsSize;
	/** Width and height of the source rectangle. */
	public int srcWidth;
	public int srcHeight;
}
