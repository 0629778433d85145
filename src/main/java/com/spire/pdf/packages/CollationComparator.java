/*
 * Orders strings by per-character weights. Letters and digits compare case-insensitively by their
 * distance from '0', and other characters by their position in a static order table built once in
 * the static block. compare walks both strings in step, the first differing weight decides, and
 * otherwise the shorter string comes first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Comparator;

public class CollationComparator implements Comparator
{
	public static Comparator INSTANCE = new CollationComparator();

	private static Hashtable letterOrder = new Hashtable();

	private static int[] orderedCodes = {};

	private CollationComparator()
	{
	}

	// letters and digits sort after all characters listed in the order table
	private static int weightOf(char ch)
	{
		if (Character.isLetterOrDigit(ch))
		{
			// e.g. 'A' and 'a' both give 49 while '9' gives 9, so digits precede letters.
			int weight = Character.toLowerCase(ch) - '0';
			weight += letterOrder.size();
			return weight;
		}
		// A character missing from the table weighs 0.
		Object entry = letterOrder.get((int)ch);
		return entry == null ? 0 : ((Integer)entry).intValue();
	}

	@Override
	public int compare(Object first, Object second)
	{
		if (first == second)
			return 0;
		// Null sorts before any string.
		if (first == null)
			return -1;
		if (second == null)
			return 1;
		String firstText = (String)first;
		String secondText = (String)second;

		int firstLength = firstText.length();
		int secondLength = secondText.length();
		int m = 0;
		for (int n = 0; (n < firstLength) && (m < secondLength); m++)
		{
			int firstWeight = weightOf(firstText.charAt(n));
			int secondWeight = weightOf(secondText.charAt(m));
			if (firstWeight != secondWeight)
				return firstWeight - secondWeight;
			n++;
		}
		// e.g. "ab" against "abc" gives -1.
		return firstLength - secondLength;
	}

	static
	{
		int count = orderedCodes.length;
		for (int j = 0; j < count; j++)
			letterOrder.addItem(Integer.valueOf(orderedCodes[j]), letterOrder.size());
	}
}
