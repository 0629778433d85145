package com.spire.pdf.packages;

/**
 * Writes the decoded components of an image, tile by tile, to an output:
 * the image is taken from its source (a decoder context) and the writer keeps
 * the size of the whole image.
 */
public abstract class PixelWriterBase
{
	/** Width of the image written. */
	protected int width;
	/** Height of the image written. */
	protected int height;
	/** The source the pixels are read from. */
	protected Context3 context;

	/** Writes the rest of the file and closes the output. */
	public abstract void close() throws Exception;

	/** Writes the current tile whole. */
	public abstract void write() throws Exception;

	/** Writes the area of the current tile from (x, y), of the given size. */
	public abstract void write(int x, int y, int width, int height) throws Exception;

	/** Lets go of the buffers kept between writes. */
	public abstract void flush() throws Exception;
}
