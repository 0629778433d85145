/*
 * Copies source pixel bytes into an image's raster buffer without change, using the document's
 * pixel blitter. The decoder, per-pixel ARGB read and whole-image write paths throw instead.
 */
package com.spire.pdf.packages;

/**
 * An filter that just copies contents.
 */
public class ImageCopyFilter extends AbstractContext
{
	/**
	 * The number of (channel) bytes per pixel.
	 */
	private final static int BYTES_PER_PIXEL = 4;

	/**
	 * Blitter.
	 */
	private PixelBlitter blitter;

	public ImageCopyFilter(PdfBitmap4 image, BlockLayout block, BlockOptions options)
	{
		super(image, block, options);
		this.blitter = (PixelBlitter) image.getDocumentContext().getServices().getBlitter();
	}

	/**
	 * Copies the contents.
	 */
	@Override
	public void writeRaster()
	{
		byte[] src = getData();
		byte[] dest = ((ChunkedByteBuffer2) getRasterBuffer()).getBuffer();
		Image dst = getImage();
		// When the region starts at the origin, nestingDepth equals the image width, the heights
		// match and operandCount adds no row padding, the whole buffer is copied in one call,
		// counted in 4-byte pixels.
		if (originX == 0 && originY == 0 &&
				nestingDepth == dst.getWidth() && height == dst.getHeight() && this.operandCount == 0)
		{
			blitter.copyPixels(src, 0, dest, 0, dest.length / 4);
		} else
		{
			// Otherwise rows are copied one at a time. Destination rows lie a full image width
			// apart, and source rows lie nestingDepth pixels plus operandCount extra bytes apart.
			// For example, with image width 100, originX 10 and originY 2, the first destIndex is
			// 10 * 4 + 2 * 400 = 840.
			int destStride = BYTES_PER_PIXEL * dst.getWidth();
			int srcStride = BYTES_PER_PIXEL * nestingDepth;
			int srcIndex = 0;
			int destIndex = originX * BYTES_PER_PIXEL + originY * destStride;
			for (int r = 0; r < height; r++)
			{
				blitter.copyPixels(src, srcIndex, dest, destIndex,
						srcStride / BYTES_PER_PIXEL);
				destIndex += destStride;
				srcIndex += srcStride + this.operandCount;
			}
		}

	}

	/**
	 * Not implemented.
	 */
	@Override
	public Handler4 createDecoder()
	{
		throw new InvalidStateException(NameKeyDecoder.decode(""));
	}

	/**
	 * Not implemented.
	 */
	@Override
	public int readArgb(BlockInfo op)
	{
		throw new InvalidStateException(NameKeyDecoder.decode(""));
	}

	/**
	 * Not implemented.
	 */
	@Override
	public void writeImage()
	{
		throw new InvalidStateException(ErrorTextDecoder.decode(""));
	}

}
