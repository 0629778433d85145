package com.spire.pdf.packages;

public class RasterTileWriter extends Filter implements Cloneable 
{
	/** Shared accessor for the pixel arrays of raster buffers. */
	private static final SerialStore SHARED_CODEC = SerialStore.getInstance();

	/** The target filter that will consume the final tile. */
	private ImageOp target;

	/** The height in pixels of the tile. */
	private int height;
	/** The width in pixels of the tile. */
	private int width;
	/** The working tile. */
	private BlockCallback cachedTile;

	/** The current working color model. */
	private ColorModel currentSource;

	/** The working tile, if it uses integer pixels. */
	private int[] intPixels;
	/** The working tile, if it uses byte pixels. */
	private byte[] bytePixels;

	/**
	 * Whether the working pixels are already held in the default color model.
	 */
	private boolean dirty = false;

	/**
	 * The buffer in use: 0 for byte pixels, 3 for integer pixels, 32 while
	 * not yet chosen.
	 */
	private int writeMode = 32;

	/**
	 * Class constructor
	 *
	 * @param brtTarget
	 *            the filter that will consume the full tile
	 */
	public RasterTileWriter(ImageOp brtTarget) {
		if (brtTarget == null) {
			throw new NullPointerException(Messages8.translate(DnStringUtil.unmask("")));
		}
		this.target = brtTarget;
	}

	private void reset()
	{
		width = 0;
		height = 0;

		dirty = false;

		currentSource = null;
		intPixels = null;
		bytePixels = null;

		writeMode = 32;

		cachedTile = null;
	}

	/**
	 * Loads the tile for the specific type of buffer requested.
	 *
	 * @param bufferType
	 *            the type of buffer requested: 0 for bytes, 3 for integers
	 */
	private void loadTile(int bufferType)
	{
		boolean isCompatible = false;

		try
		{
			cachedTile = currentSource.createCompatibleRaster(width, height);
			int rasterType = cachedTile.getBuffer().getWidth();

			isCompatible = rasterType == bufferType;
			if (isCompatible)
			{
				switch (rasterType)
				{
					case 0:
						bytePixels = SHARED_CODEC.readByteArray(cachedTile.getBuffer());
						isCompatible = bytePixels != null;
						break;

					case 3:
						intPixels = SHARED_CODEC.readIntArray(cachedTile.getBuffer());
						isCompatible = intPixels != null;
						break;

					default:
						isCompatible = false;
						break;
				}

				if (currentSource == ColorModel.getDefault())
				{
					dirty = true;
				}
			}
		}
		catch (Exception e)
		{
			isCompatible = false;
		}

		if (!isCompatible)
		{
			// fall back to an integer tile in the default color model
			currentSource = ColorModel.getDefault();
			cachedTile = currentSource.createCompatibleRaster(width, height);
			intPixels = SHARED_CODEC.readIntArray(cachedTile.getBuffer());
			bytePixels = null;
			dirty = true;
		}
	}

	/**
	 * Convert the current working tile from any pixel buffer to integer
	 * (ARGB) buffer.
	 */
	private void flushToIntPixels()
	{
		if (!dirty)
		{
			dirty = true;
			int numPixels = width * height;
			int[] newIntArray = new int[numPixels];

			if (bytePixels != null)
			{
				for (int i = 0, j = 0; i < numPixels; j = ++i)
				{
					newIntArray[i] = currentSource.packArgb(bytePixels[j]);
				}
			}
			else if (intPixels != null)
			{
				for (int i = 0, j = 0; i < numPixels; j = ++i)
				{
					newIntArray[i] = currentSource.packArgb(intPixels[j]);
				}
			}

			currentSource = ColorModel.getDefault();
			IntBandRaster newRaster = new IntBandRaster(newIntArray, numPixels);
			cachedTile = KeyParams.createPackedRaster(newRaster, width, height, width, new int[] {}, null);
			intPixels = SHARED_CODEC.readIntArray(newRaster);
			bytePixels = null;
			writeMode = 3;
		}
	}

	/**
	 * Does a tile pixel[] internal writing.
	 *
	 * @param dstx
	 *            the X origin of the destination pixels, relative to the tile.
	 * @param dsty
	 *            the Y origin of the destination pixels, relative to the tile.
	 * @param w
	 *            the destination width of the pixels to write.
	 * @param h
	 *            the destination height of the pixels to write.
	 * @param cm
	 *            the color model associated with the array. Can be null to
	 *            use current source model.
	 * @param pixels
	 *            a byte[] or int[] array of pixel values.
	 * @param off
	 *            the offset in the array where the first pixel starts.
	 * @param scans
	 *            the distance in the array from one row to the next.
	 * @param incremental
	 *            <code>true</code> if the pixels are a byte[] array,
	 *            <code>false</code> if they are an int[] array.
	 */
	private void writePixels(int dstx, int dsty, int w, int h,
			ColorModel cm, Object pixels, int off, int scans,
			boolean incremental)
	{
		if (dstx < 0)
		{
			// Patch width and offset on left
			w = w - dstx;
			off = off + dstx;
			dstx = 0;
		}

		if (dsty < 0)
		{
			// Patch width and offset on top
			h = h - dsty;
			off = off + (dsty * scans);
			dsty = 0;
		}

		if (dstx + w > width)
		{
			// Patch width on right
			w = width - dstx;
		}

		if (dsty + h > height)
		{
			// Patch width on bottom
			h = height - dsty;
		}

		if (w > 0 && h > 0)
		{
			// Adopt the color model, or convert to int pixels when it changes.
			if (currentSource == null)
			{
				setColorModel(cm);
			}
			else if (cm == null)
			{
				cm = currentSource;
			}
			else if (!cm.equals(currentSource))
			{
				flushToIntPixels();
			}

			boolean mustWrite;

			switch (writeMode)
			{
				case 0:
					mustWrite = incremental && !dirty;
					break;
				case 3:
					if (incremental)
					{
						// Byte data while in integer mode: convert to int
						// pixels.
						flushToIntPixels();
						mustWrite = false;
					}
					else if (!dirty || cm.equals(ColorModel.getDefault()))
					{
						mustWrite = true;
					}
					else
					{
						mustWrite = incremental && !dirty;
					}
					break;

				case 32:
					if (incremental)
					{
						// Attempt to write to byte pixels.
						writeMode = 0;
						loadTile(writeMode);
						mustWrite = !dirty;
					}
					else
					{
						// Attempt to write to integer pixels.
						writeMode = 3;
						loadTile(writeMode);
						mustWrite = !dirty || cm.equals(ColorModel.getDefault());
					}
					break;
				default:
					throw new IllegalStateException(Messages8.translate(TaggedSequenceBuilder.unscramble("")));
			}

			int srcoff = off + dstx;
			int srcEnd = srcoff + (h * scans);
			int dstoff = dstx + (dsty * width);

			// Copy to write buffer if required.
			if (mustWrite)
			{
				Object dstPixels = incremental
						           ? bytePixels
						           : intPixels;

				int numCopiedBands = w << 0;

				while (srcoff < srcEnd)
				{
					System.arraycopy(pixels, srcoff, dstPixels, dstoff, numCopiedBands);
					srcoff += scans;
					dstoff += width;
				}
			}
			else
			{
				// Manual writing is required
				while (srcoff < srcEnd)
				{
					int endPixel = dstoff + w;
					int sl = srcoff;
					for (int dp = dstoff; dp < endPixel; dp++, sl++)
					{
						intPixels[dp] = cm.packArgb(incremental
								          ? ((byte[]) pixels)[sl]
								          : ((int[]) pixels)[sl]);
					}
					srcoff += scans;
					dstoff += width;
				}
			}
		}
	}

	@Override
	public void setIntPixels(int dstx, int dsty, int w, int h, ColorModel cm, int[] pixels, int off, int scans)
	{
		writePixels(dstx, dsty, w, h, cm, pixels, off, scans, false);
	}

	/**
	 * Prepares the tile for receiving the pixels. Must be called before any
	 * call to {@link #setIntPixels(int, int, int, int, ColorModel, int[], int, int)}.
	 *
	 * @param tileWidth
	 *            the tile width.
	 * @param tileHeight
	 *            the tile height.
	 */
	@Override
	public void setDimensions(int tileWidth, int tileHeight)
	{
		this.width = tileWidth;
		this.height = tileHeight;

		if (tileWidth <= 0 || tileHeight <= 0)
		{
			downstream.complete(3);
			reset();
		}
	}

	/**
	 * Sets the source color model. If a different model was already in use
	 * and a tile exists, the pixels are converted to integer pixels instead.
	 *
	 * @param cm
	 *            the source color model.
	 */
	@Override
	public void setColorModel(ColorModel cm)
	{
		if (currentSource != null && currentSource != cm && cachedTile != null)
		{
			flushToIntPixels();
		}
		else
		{
			this.currentSource = cm;
		}
	}

	/**
	 * Returns the target filter of this <code>RasterTileWriter</code>
	 *
	 * @return the target filter.
	 */
	public ImageOp getTarget() {
		return target;
	}

	@Override
	public void setBytePixels(int dstx, int dsty, int w, int h, ColorModel cm,
			byte[] pixels, int off, int scans)
	{
		writePixels(dstx, dsty, w, h, cm, pixels, off, scans, true);
	}

	/**
	 * Signals a state change. For actions 2 and 3 the tile is passed through
	 * the target filter and the result is written downstream; actions 1 and
	 * 4 reset the writer. The action is then forwarded downstream.
	 *
	 * @param action
	 *            the action code.
	 */
	@Override
	public void complete(int action)
	{
		if (action == 3 || action == 2)
		{
			Image newDatagram = new Image(currentSource, cachedTile, currentSource.isPremultiplied(), null);
			Image composedDatagram = target.filter(newDatagram, null);
			RasterBuffer outputRaster = composedDatagram.getTile().getBuffer();
			ColorModel cm = composedDatagram.getColorModel();
			int composedWidth = composedDatagram.getWidth();
			int composedHeight = composedDatagram.getHeight();

			downstream.setDimensions(composedWidth, composedHeight);
			if (outputRaster.getWidth() == 3)
			{
				downstream.setColorModel(cm);
				int[] newIntArray = SHARED_CODEC.readIntArray(outputRaster);
				downstream.setIntPixels(0, 0, composedWidth, composedHeight, cm, newIntArray, 0, composedWidth);
			}
			else if (outputRaster.getWidth() == 0)
			{
				downstream.setColorModel(cm);
				byte[] newByteArray = SHARED_CODEC.readByteArray(outputRaster);
				downstream.setBytePixels(0, 0, composedWidth, composedHeight, cm, newByteArray, 0, composedWidth);
			}
			else
			{
				int[] newIntArray = composedDatagram.getRGB(0, 0, composedWidth, composedHeight, null, 0, composedWidth);
				cm = ColorModel.getDefault();
				downstream.setColorModel(cm);
				downstream.setIntPixels(0, 0, composedWidth, composedHeight, cm, newIntArray, 0, composedWidth);
			}
		}
		else if (action == 1 || action == 4)
		{
			// Restore to initial state.
			reset();
		}

		downstream.complete(action);
	}
}
