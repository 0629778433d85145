package com.spire.pdf.packages;

import android.util.Size;

public class SizedImageData extends ImageBase
{
	private Dimensions dimensions;

	/**
	  Initializes a new instance of the {@link SizedImageData SizedImageData} class.
	  @param  data  				the data.
	  @param  size  				the size.
	*/
	public SizedImageData(byte[] data,Size size)
	{
		dimensions = Dimensions.fromSize(size);
		this.data = data;
	}
	@Override
	public int getHeight()
	{
		return this.dimensions.getHeight();
	}
	@Override
	public int getBitsPerComponent()
	{
		return 8;
	}
	@Override
	public boolean isMask()
	{
		return false;
	}
	@Override
	public PdfBitmap4 getColorSpace()
	{
		return null;
	}
	@Override
	public int getWidth()
	{
		return this.dimensions.getWidth();
	}
	@Override
	public ColorSpaceType getFilter()
	{
		return ColorSpaceType.getDeviceRgb();
	}
	@Override
	public boolean isImageMask()
	{
		return false;
	}
}
