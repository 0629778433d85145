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
	private BlockTransform blitter;

	public ImageCopyFilter(PdfBitmap4 image, BlockLayout block, BlockOptions options)
	{
		super(image, block, options);
		this.blitter = (BlockTransform) image.getDocumentContext().getServices().getBlitter();
	}

	/**
	 * Copies the contents.
	 */
	@Override
	public void process()
	{
		byte[] src = getSourceBytes();
		byte[] dest = ((ChunkedByteBuffer2) getTarget()).getBuffer();
		Image dst = getTargetImage();
		if (offsetX == 0 && offsetY == 0 &&
				width == dst.getWidth() && height == dst.getHeight() && this.padding == 0)
		{
			blitter.copyPixels(src, 0, dest, 0, dest.length / 4);
		} else
		{
			int destStride = BYTES_PER_PIXEL * dst.getWidth();
			int srcStride = BYTES_PER_PIXEL * width;
			int srcIndex = 0;
			int destIndex = offsetX * BYTES_PER_PIXEL + offsetY * destStride;
			for (int r = 0; r < height; r++)
			{
				blitter.copyPixels(src, srcIndex, dest, destIndex,
						srcStride / BYTES_PER_PIXEL);
				destIndex += destStride;
				srcIndex += srcStride + this.padding;
			}
		}

	}

	/**
	 * Not implemented.
	 */
	@Override
	public Handler4 getHandler()
	{
		throw new InvalidStateException(NameKeyDecoder.decode(""));
	}

	/**
	 * Not implemented.
	 */
	@Override
	public int handle(BlockInfo op)
	{
		throw new InvalidStateException(NameKeyDecoder.decode(""));
	}

	/**
	 * Not implemented.
	 */
	@Override
	public void finish()
	{
		throw new InvalidStateException(ErrorTextDecoder.decode(""));
	}

}
