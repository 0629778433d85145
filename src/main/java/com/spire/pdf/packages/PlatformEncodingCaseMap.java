/*
 * Holds the lookup array that switch statements over PlatformEncoding index by ordinal to pick
 * their case.
 */
package com.spire.pdf.packages;

public class PlatformEncodingCaseMap
{
	public static final int[] $SwitchMap$com$spire$pdf$packages$PlatformEncoding = new int[PlatformEncoding.values().length];

	// maps each constant's ordinal to its case number in switches on PlatformEncoding
	static
	{
		// Each store sits in its own try, so a constant missing at run time leaves its slot at 0,
		// which matches no case, without stopping the other stores.
		try
		{
			$SwitchMap$com$spire$pdf$packages$PlatformEncoding[PlatformEncoding.Unicode.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$spire$pdf$packages$PlatformEncoding[PlatformEncoding.Macintosh.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$spire$pdf$packages$PlatformEncoding[PlatformEncoding.Windows.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
