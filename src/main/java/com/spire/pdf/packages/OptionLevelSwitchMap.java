package com.spire.pdf.packages;

/**
 * Ordinal lookup table used by switch statements over OptionLevel.
 */
public class OptionLevelSwitchMap
{
	/**
	 * Indexed by OptionLevel ordinal: Primary maps to 1, Secondary to 2 and Tertiary to 3, and any
	 * other constant keeps 0.
	 */
	public static final int[] $SwitchMap$com$spire$pdf$packages$OptionLevel = new int[OptionLevel.values().length];

	static
	{
		// A NoSuchFieldError for a missing constant is caught so the remaining entries are still
		// filled.
		try
		{
			$SwitchMap$com$spire$pdf$packages$OptionLevel[OptionLevel.Primary.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$spire$pdf$packages$OptionLevel[OptionLevel.Secondary.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$spire$pdf$packages$OptionLevel[OptionLevel.Tertiary.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
