package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Compares its two strings for order. Returns a negative integer,
 * zero, or a positive integer as the first argument is less than, equal
 * to, or greater than the second, without regard to the case of the strings.
 */
public class CaseInsensitiveComparator implements Comparator
{
	public static Comparator INSTANCE = new CaseInsensitiveComparator();

	private CaseInsensitiveComparator()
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
		else if (o2 == null)
		{
			return +1;
		}

		String s1 = (String )o1;
		String s2 = (String )o2;

		int result = 0;
		int n1 = s1.length();
		int n2 = s2.length();

		for (int i1 = 0, i2 = 0; i1 < n1 && i2 < n2; i1++, i2++)
		{
			char c1 = s1.charAt(i1);
			char c2 = s2.charAt(i2);

			if (c1 == c2)
			{
				continue;
			}

			// both characters are ASCII
			if ((c1 | c2) <= 0x7F)
			{
				if (c1 >= 'a' && c1 <= 'z')
				{
					c1 += 'A' - 'a';
				}
				if (c2 >= 'a' && c2 <= 'z')
				{
					c2 += 'A' - 'a';
				}
				if (c1 != c2)
				{
					result = c1 - c2;
					break;
				}
			}
			else
			{
				c1 = CharCaseConverter.toUpper(c1);
				c2 = CharCaseConverter.toUpper(c2);
				if (c1 == c2)
				{
					continue;
				}
				c1 = CharCaseConverter.toLower((char)c1);
				c2 = CharCaseConverter.toLower((char)c2);
				if (c1 == c2)
				{
					continue;
				}
				result = c1 - c2;
				break;
			}
		}

		if (result == 0)
		{
			result = n1 - n2;
		}

		return result;
	}

}
