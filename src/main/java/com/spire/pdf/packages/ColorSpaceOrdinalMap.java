package com.spire.pdf.packages;

/** Maps {@link ColorSpaceType} constants to switch case numbers. */
public class ColorSpaceOrdinalMap
{
	public static final int[] $SwitchMap$com$spire$pdf$packages$ColorSpaceType = new int[ColorSpaceType.values().length];

	static
	{
		try
		{
			$SwitchMap$com$spire$pdf$packages$ColorSpaceType[ColorSpaceType.RGB.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
			// constant missing at runtime
		}
		try
		{
			$SwitchMap$com$spire$pdf$packages$ColorSpaceType[ColorSpaceType.GRAY.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
			// constant missing at runtime
		}
		try
		{
			$SwitchMap$com$spire$pdf$packages$ColorSpaceType[ColorSpaceType.CMYK.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
			// constant missing at runtime
		}
	}
}
