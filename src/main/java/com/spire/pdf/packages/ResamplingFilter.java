/*
 * Resizes an image by nearest-neighbour sampling as pixel blocks stream through a filter chain.
 * setSize records the source size, resolves any negative target dimension from the aspect ratio
 * and forwards the target size to the child filter. The first writeInts or writeBytes call then
 * builds tables that map each target column and row to one source index. Each incoming block is
 * turned into target rows, one row per child call, and setProperties adds the target size to the
 * property table it passes on.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class ResamplingFilter extends Filter
{
	// row buffer reused between calls, either int[] or byte[]
	public Object cachedBuffer;

	// The resampled size
	public int targetWidth;
	public int targetHeight;

	public int sourceWidth;
	public int sourceHeight;

	// A logical array of source indices of the columns to copy to the
	// resampled image.
	public int[] columnIndices;
	public int[] rowIndices;

	/*
	 * * construct a resampling filter with the given target size
	 */
	public ResamplingFilter(int targetWidth, int targetHeight)
	{
		if (targetWidth == 0 || targetHeight == 0)
		{
			throw new IllegalArgumentException(Messages8.translate(XorTextDecoder.decode("")));
		}
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
	}

	/**
	 * Precondition: setSize has run, so the source size is known and negative targets are
	 * resolved. Target column i takes source column (i*sourceWidth + sourceWidth/2)/targetWidth,
	 * the centre of its cell; for source 10 and target 4 this gives 1, 3, 6, 8. Rows are mapped
	 * the same way.
	 */
	private void computeWeights()
	{
		if (targetWidth < 0 || targetHeight < 0)
		{
			throw new IndexOutOfBoundsException();
		}
		columnIndices = new int[targetWidth];
		int x = 0;
		int mid = sourceWidth >>> 1;
		for (int i = 0; i < targetWidth; i++)
		{
			int end = i * sourceWidth + mid;
			columnIndices[x++] = end / targetWidth;
		}
		rowIndices = new int[targetHeight];
		int y = 0;
		mid = sourceHeight >>> 1;
		for (int i = 0; i < targetHeight; i++)
		{
			int end = i * sourceHeight + mid;
			rowIndices[y++] = end / targetHeight;
		}
	}

	@Override
	public void writeInts(int x, int y, int width, int height, ColorModel colorModel, int[] pixels, int off, int scan)
	{
		if (columnIndices == null)
		{
			computeWeights();
		}
		int[] outPixels;
		// One buffer serves both the int and byte paths, so switching between them allocates a new
		// row of the other type.
		if (cachedBuffer == null || !(cachedBuffer instanceof int[]))
		{
			outPixels = new int[targetWidth];
			cachedBuffer = outPixels;
		}
		else
		{
			outPixels = (int[]) cachedBuffer;
		}
		// Adding (sourceWidth-1)/2 before dividing yields the first target column whose source
		// column is at or past x. With source 10, target 4 and x=5 it gives (20+4)/10=2, whose
		// source column 6 lies in the block, while column 1 maps to 3.
		int mid = (sourceWidth - 1) >>> 1;
		int firstColumn = (targetWidth * x + mid) / sourceWidth;
		mid = (sourceHeight - 1) >>> 1;
		int firstRow = (targetHeight * y + mid) / sourceHeight;
		int sx, sy;
		int dx, dy;
		for (dy = firstRow, sy = firstRow; sy < targetHeight; sy++)
		{
			// Row indices rise with sy, so the first one past the block's bottom edge ends this
			// block; the next block resumes from its own first row.
			if (rowIndices[sy] >= y + height)
			{
				break;
			}
			int yoff = off + scan * (rowIndices[sy] - y);
			for (dx = firstColumn, sx = firstColumn; sx < targetWidth; sx++)
			{
				if (columnIndices[sx] >= x + width)
				{
					break;
				}
				outPixels[dx++] = pixels[columnIndices[sx] - x + yoff];
			}
			// outPixels is indexed by target column, so the row is handed on from offset
			// firstColumn with a scan of targetWidth and a width covering only the columns this
			// block filled.
			childFilter.writeInts(firstColumn, dy++, dx - firstColumn, 1, colorModel, outPixels, firstColumn, targetWidth);
		}
	}

	@Override
	public void setSize(int width, int height)
	{
		sourceWidth = width;
		sourceHeight = height;
		// A negative target keeps the aspect ratio: source 200x100 with target width -1 and height
		// 50 gives width 200*50/100=100. When both are negative the source size is kept.
		if (targetWidth < 0 && targetHeight < 0)
		{
			targetWidth = sourceWidth;
			targetHeight = sourceHeight;
		}
		else if (targetWidth < 0)
		{
			targetWidth = sourceWidth * targetHeight / sourceHeight;
		}
		else if (targetHeight < 0)
		{
			targetHeight = sourceHeight * targetWidth / sourceWidth;
		}
		childFilter.setSize(targetWidth, targetHeight);
	}

	@Override
	public void writeBytes(int x, int y, int width, int height, ColorModel colorModel, byte[] pixels, int off, int scan)
	{
		if (columnIndices == null)
		{
			computeWeights();
		}
		byte[] outPixels;
		if (cachedBuffer == null || !(cachedBuffer instanceof byte[]))
		{
			outPixels = new byte[targetWidth];
			cachedBuffer = outPixels;
		}
		else
		{
			outPixels = (byte[]) cachedBuffer;
		}
		int mid = (sourceWidth - 1) >>> 1;
		int firstColumn = (targetWidth * x + mid) / sourceWidth;
		mid = (sourceHeight - 1) >>> 1;
		int firstRow = (targetHeight * y + mid) / sourceHeight;
		int sx, sy;
		int dx, dy;
		for (dy = firstRow, sy = firstRow; sy < targetHeight; sy++)
		{
			if (rowIndices[sy] >= y + height)
			{
				break;
			}
			int yoff = off + scan * (rowIndices[sy] - y);
			for (dx = firstColumn, sx = firstColumn; sx < targetWidth; sx++)
			{
				if (columnIndices[sx] >= x + width)
				{
					break;
				}
				outPixels[dx++] = pixels[columnIndices[sx] - x + yoff];
			}
			childFilter.writeBytes(firstColumn, dy++, dx - firstColumn, 1, colorModel, outPixels, firstColumn, targetWidth);
		}
	}

	/*
	 * override the setProperties method of Filter so that the information
	 * about the resampling is added to the set of properties.
	 */
	@Override
	public void setProperties(Hashtable<?, ?> props)
	{
		// The incoming table is cloned so the caller's table is left unchanged. An existing value
		// for the key has the new size text appended after a separator.
		Hashtable properties;
		if (props == null)
		{
			properties = new Hashtable();
		}
		else
		{
			properties = (Hashtable) props.clone();
		}
		String prop = StringDecoder22.decodeString("");
		String value = XorTextDecoder.decode("") + targetWidth + StringDecoder22.decodeString("") + targetHeight;
		Object o = properties.get(prop);
		if (o != null)
		{
			if (o instanceof String)
			{
				value = ((String) o) + XorTextDecoder.decode("") + value;
			}
			else
			{
				value = o.toString() + StringDecoder22.decodeString("") + value;
			}
		}
		properties.put(prop, value);
		childFilter.setProperties(properties);
	}
}
