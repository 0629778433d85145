/*
 * Abstract holder of raster size, band count and per-band default samples, plus listener hooks for
 * batching edits. Subclasses supply only getSample and setSample. The float, double and "At"
 * accessors all route to those two, with the "At" forms fixed to band 0 and the setters truncating
 * toward zero, so 2.9 stores 2 and -2.9 stores -2. beginEdit and endEdit bracket edits with
 * listener begin and flush, guarded by updating so nested calls notify once. Loading the class
 * calls NativeLoader.initialize.
 */
package com.spire.pdf.packages;

public abstract class RasterBuffer
{
	public static final int TYPE_INT16 = 2;
	public static final int TYPE_INT32 = 3;
	public static final int TYPE_UINT16 = 1;
	public static final int DEFAULT_BITS = 32;
	public static final int TYPE_FLOAT64 = 5;
	public static final int TYPE_UINT8 = 0;
	public static final int TYPE_FLOAT32 = 4;
	public PageVisitor2 listener;
	public boolean notifyEnabled = true;
	public boolean updating = false;
	public int width;
	public int height;
	public int bands;
	public int defaultValue;
	public int[] samples;
	static
	{
		NativeLoader.initialize();
	}
	public RasterBuffer(int width, int height)
	{
		this.width = width;
		this.height = height;
		// A single band with sample value 0.
		this.bands = 1;
		defaultValue = 0;
		samples = new int[1];
	}

	public RasterBuffer(int width, int height, int bands)
	{
		this.width = width;
		this.height = height;
		this.bands = bands;
		defaultValue = 0;
		samples = new int[bands];
	}

	public RasterBuffer(int width, int height, int bands, int defaultValue)
	{
		this.width = width;
		this.height = height;
		this.bands = bands;
		this.defaultValue = defaultValue;
		samples = new int[bands];
		for (int k = 0; k < bands; k++)
		{
			samples[k] = defaultValue;
		}
	}

	public RasterBuffer(int width, int height, int bands, int[] samples)
	{
		this.width = width;
		this.height = height;
		this.bands = bands;
		// The array is cloned so later changes by the caller do not reach this buffer. An empty
		// array throws when samples[0] is read.
		this.samples = (int[])samples.clone();
		defaultValue = samples[0];
	}

	/**
	 * Unknown type codes throw IllegalArgumentException. Case 2 is TYPE_INT16 and shares the
	 * 16-bit result with TYPE_UINT16.
	 */
	public static int bitsForType(int type)
	{
		switch (type)
		{
			case TYPE_FLOAT32:
			case TYPE_INT32:
				return 32;
			case TYPE_UINT8:
				return 8;
			case TYPE_UINT16:
			case 2:
				return 16;
			case TYPE_FLOAT64:
				return 64;
		}
		throw new IllegalArgumentException(Messages8.formatIntArg(ErrorKeys.decodeString(""), type));
	}
	public void beginEdit()
	{
		// With no listener this does nothing and updating stays false, so endEdit also does
		// nothing.
		if (listener != null && !updating)
		{
			updating = true;
			listener.begin();
		}
	}
	public void setFloatSample(int band, int offset, float s)
	{
		setSample(band, offset, (int)s);
	}
	public int[] getSamples()
	{
		// Returns the internal array itself, so writes to it change this buffer's defaults.
		return samples;
	}
	public void endEdit()
	{
		if (listener != null && updating)
		{
			updating = false;
			listener.flush();
		}
	}
	public abstract void setSample(int band, int offset, int s);
	public void setDoubleSample(int band, int offset, double s)
	{
		setSample(band, offset, (int)s);
	}
	public float getFloatSample(int offset)
	{
		return getSample(0, offset);
	}
	public int getWidth()
	{
		return width;
	}
	/** The type of the samples (TYPE_UINT8 ... TYPE_FLOAT64): subclasses pass it first, and it is kept as width. */
	public int getDataType()
	{
		return width;
	}
	public int getHeight()
	{
		return height;
	}
	public int getBands()
	{
		return bands;
	}

	public void detach()
	{
		listener = null;
	}

	public void setDoubleAt(int offset, double s)
	{
		setDoubleSample(0, offset, s);
	}
	public int getSampleAt(int offset)
	{
		return getSample(0, offset);
	}
	public abstract int getSample(int band, int offset);

	public void resumeNotify()
	{
		// Only reopens when a listener is set. With no listener, notifyEnabled stays false after
		// suspendNotify.
		if (listener != null && !notifyEnabled)
		{
			notifyEnabled = true;
			listener.close();
		}
	}
	public int getDefaultValue()
	{
		return defaultValue;
	}

	public void setListener(PageVisitor2 listener)
	{
		this.listener = listener;
	}
	public void setFloatAt(int offset, float s)
	{
		setFloatSample(0, offset, s);
	}
	public void suspendNotify()
	{
		// Clears the flag even when no listener is set.
		notifyEnabled = false;
	}
	public float getFloatSampleAt(int band, int offset)
	{
		return getSample(band, offset);
	}
	public double getDoubleAt(int offset)
	{
		return getSampleAt(offset);
	}
	public double getDoubleSample(int band, int offset)
	{
		return getSample(band, offset);
	}
	public void setSampleAt(int offset, int s)
	{
		setSample(0, offset, s);
	}
}
