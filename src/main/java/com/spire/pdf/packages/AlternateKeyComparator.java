package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Compares its two strings for order character by character, the case of the strings
 * counting: the alternate to {@link CaseInsensitiveComparator} for a sorted set's keys.
 */
public class AlternateKeyComparator implements Comparator
{
	public static Comparator INSTANCE = new AlternateKeyComparator();

	private AlternateKeyComparator()
	{
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		if (o1 == o2)
		{
			return 0;
		}
		if (o1 == null)
		{
			return -1;
		}
		if (o2 == null)
		{
			return +1;
		}
		return ((String) o1).compareTo((String) o2);
	}
}
