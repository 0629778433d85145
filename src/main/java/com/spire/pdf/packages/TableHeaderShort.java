package com.spire.pdf.packages;

/**
 * A device-independent bitmap's info header (BITMAPINFOHEADER), in record
 * order. A negative height marks a top-down bitmap.
 */
public final class TableHeaderShort {
	/** Size of this header in bytes. */
	public int version;
	public int width;
	public int height;
	/** Number of planes, always 1. */
	public short fieldA;
	/** Bits per pixel. */
	public short fieldB;
	/** Compression. */
	public int fieldC;
	/** Size of the image bits. */
	public int fieldD;
	/** Horizontal resolution, pixels per metre. */
	public int fieldE;
	/** Vertical resolution, pixels per metre. */
	public int fieldF;
	/** Colours used. */
	public int offsetX;
	/** Important colours. */
	public int countB;
}
