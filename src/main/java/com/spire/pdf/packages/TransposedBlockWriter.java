/*
 * Writes a rectangular block of int pixels into the buffer held by AbstractPixelBuffer,
 * transposing it on the way. renderLine writes into the int array if there is one, else the byte
 * array, else seeks and writes through the buffer stream. All three use the same destination
 * index, and destOffset and destInc are not read.
 */
package com.spire.pdf.packages;

public class TransposedBlockWriter extends AbstractPixelBuffer
{
	public TransposedBlockWriter(int width, int height)
	{
		super(width, height);
	}

	@Override
	public void renderLine(Rectangle pixelSource, int[] block, IntPoint4 destOffset, IntPoint4 destInc)
	{
		int pixelSourceWidth = getWidth();
		int blockWidth = pixelSource.getWidth();
		int blockHeight = pixelSource.getHeight();
		int blockY = pixelSource.getTop();
		int blockX = pixelSource.getLeft();
		int[] intPixels = getIntArray();
		byte[] byteBufferData = getByteArray();

		// Each block pixel is written transposed: column becomes row and rows are mirrored.
		if (intPixels != null)
		{
			// The destination index is (x + blockX) * width + (width - (y + blockY) - 1). With
			// width 4 and the block at 0,0, pixel x=1, y=0 lands at 1 * 4 + 3 = 7, which is row 1,
			// column 3. blockIdx walks the block row by row.
			for (int y = 0, blockIdx = 0; y < blockHeight; ++y)
			{
				for (int x = 0; x < blockWidth; ++x)
					intPixels[(x + blockX) * pixelSourceWidth +
						(pixelSourceWidth - (y + blockY) - 1)] = block[blockIdx++];
			}
		}
		else if (byteBufferData != null)
		{
			for (int y = 0, blockIdx = 0; y < blockHeight; ++y)
			{
				for (int x = 0; x < blockWidth; ++x)
				{
					int data = block[blockIdx++];

					// Each pixel takes four bytes, so the same index times 4 gives the byte
					// offset.
					ByteUtils.putInt(data, byteBufferData, 4 *
						((x + blockX) * pixelSourceWidth +
						(pixelSourceWidth - (y + blockY) - 1)));
				}
			}
		}
		else
		{
			for (int y = 0, blockIdx = 0; y < blockHeight; ++y)
			{
				for (int x = 0; x < blockWidth; ++x)
				{
					// With neither array present, each pixel costs a seek plus a four-byte write
					// of intToBytes into the buffer stream.
					getBuffer().seek(4 * (
						(x + blockX) * pixelSourceWidth +
						(pixelSourceWidth - (y + blockY) - 1)),
						0);

					ExifSerializer buffer = getBuffer();

					buffer.write(
						ByteConverter2.intToBytes(
							block[blockIdx++]), 0, 4);
				}
			}
		}
	}
}
