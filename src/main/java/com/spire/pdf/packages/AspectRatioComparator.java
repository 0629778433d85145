/*
 * Sorts ChildNode2 objects by the width-to-height ratio of their items' sizes and treats nearly
 * equal ratios as ties. Both arguments must be ChildNode2, and unless either item is excluded,
 * both sizes must be non-empty; otherwise compare throws IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class AspectRatioComparator implements Comparator
{
	private AspectRatioComparator()
	{
	}

	/**
	 * The access argument is not used; this only runs the private no-argument constructor.
	 */
	public AspectRatioComparator(ComparatorAccess access)
	{
		this();
	}

	@Override
	public int compare(Object x, Object y)
	{
		int result = 0;
		final ChildNode2 piece1 = TypeUtil.tryCast(x, ChildNode2.class);
		final ChildNode2 piece2 = TypeUtil.tryCast(y, ChildNode2.class);
		if (piece1 != null && piece2 != null)
		{
			// If either item is an ExcludedItem, the pair compares as 0 and no size check takes
			// place.
			if (!(piece1.getItem() instanceof ExcludedItem) && !(piece2.getItem() instanceof ExcludedItem))
			{
				if (!piece1.getItem().getSize().isEmpty() && !piece2.getItem().getSize().isEmpty())
				{
					final float aspectRatio1 = piece1.getItem().getSize().getWidth() / piece1.getItem().getSize().getHeight();
					final float aspectRatio2 = piece2.getItem().getSize().getWidth() / piece2.getItem().getSize().getHeight();
					// Example: a 200x100 size gives 2.0 and a 100x100 size gives 1.0, so the
					// result is 1. Ratios that nearlyEqual accepts give 0 instead of a sign.
					result = !ElementRules.nearlyEqual(aspectRatio1, aspectRatio2) ? (aspectRatio1 < aspectRatio2 ? -1 : 1) : 0;
				}
				else
				{
					throw new IllegalArgumentException(PdfStreamState.unscramble(""));
				}
			}
		}
		else
		{
			throw new IllegalArgumentException(ValueBase.decodeString(""));
		}

		return result;
	}
}
