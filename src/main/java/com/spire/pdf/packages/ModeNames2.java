/*
 * Maps the integer mode constants to display strings in two directions, and parses display strings
 * back into modes. The two getDisplayName methods each choose a string per mode through a switch,
 * and any unlisted value goes to the default branch. parseMode compares its argument with three
 * strings in turn and throws IllegalArgumentException when none matches.
 */
package com.spire.pdf.packages;

public final class ModeNames2
{
	public final static int MODE_FIRST  = 0;
	public final static int MODE_SECOND = 1;
	public final static int MODE_THIRD  = 2;
	public final static int MODE_FOURTH = 3;
	/**
	 * The private constructor blocks instances, since every other member is static.
	 */
	private ModeNames2()
	{
		super();
	}
	public static String getDisplayNameForward(int nMode)
	{
		String	sDisplay;
		switch (nMode)
		{
		case MODE_FIRST:
			sDisplay = 	CollectionMessages.decodeString(""
			);
			break;
		case MODE_SECOND:
			sDisplay = 	""
			;
			break;
		case MODE_THIRD:
			sDisplay = 	MetricsTable.decodeString(""
			);
			break;
		// MODE_FOURTH and any other unlisted value come here.
		default:
			sDisplay = 	CollectionMessages.decodeString(""
			);
			break;
		}	
		return sDisplay;
	}
	public static String getDisplayNameReverse(int nMode)
	{
		String	sDisplay;
		switch (nMode)
		{
		case MODE_FIRST:
			sDisplay = 	MetricsTable.decodeString(""
		);
			break;
		case MODE_SECOND:
			sDisplay = 	""
					;
			break;
		case MODE_THIRD:
			sDisplay = 	CollectionMessages.decodeString(""
			);
			break;
		default:
			sDisplay = 	MetricsTable.decodeString(""
			);
			break;
		}	
		return sDisplay;
	}
	public static int[] getModeValues()
	{
		// MODE_FOURTH is left out, so callers looping over these values see only three modes.
		return  new int[] {MODE_FIRST, MODE_SECOND, MODE_THIRD, };
	}
	public static int parseMode(String sDisplayName)
	{
		int nMode;
		if(MetricsTable.decodeString(""
			).equals(sDisplayName))
		{
			nMode = MODE_FIRST;
		}
		else if(""
			.equals(sDisplayName))
		{
			nMode = MODE_SECOND;
		}
		else if(CollectionMessages.decodeString(""
			).equals(sDisplayName))
		{
			nMode = MODE_THIRD;
		}
		else
		{
			// This is reached for any name that matches none of the three strings, MODE_FOURTH's
			// included.
			throw new IllegalArgumentException(MetricsTable.decodeString(""
					));		}
		return nMode;
	}
}
