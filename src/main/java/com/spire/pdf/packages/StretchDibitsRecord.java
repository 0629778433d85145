package com.spire.pdf.packages;

/**
 * A metafile record that copies a device-independent bitmap, stretched, into a
 * rectangle of the page (EMR_STRETCHDIBITS): the fields that drawing reads.
 * The offsets count from the record's start.
 */
public final class StretchDibitsRecord {
	public int destX;
	public int destY;
	public int srcX;
	public int srcY;
	/** Width and height of the source rectangle. */
	public int width;
	public int height;
	/** Offset of the bitmap's info header. */
	public int headerOffset;
	/** Offset and size of the bitmap's bits. */
	public int bitsOffset;
	public int bitsSize;
	/** How the colour table is read: RGB values or palette indexes. */
	public int usage;
	/** The raster operation. */
	public int rop;
}
