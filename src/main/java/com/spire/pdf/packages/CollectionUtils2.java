package com.spire.pdf.packages;

/**
 * Helpers for GradientPaint and CmapRangeMap.
 * 
 */
public class CollectionUtils2
{
	private CollectionUtils2()
	{
	}

	/**
	 * Returns the start and end points of the gradient, then resets it.
	 */
	public static Point4[] sourcePair(GradientPaint cell)
	{
		Point4[] points = new Point4[]{cell.getStartPoint(), cell.getEndPoint()};
		cell.reset();
		return points;
	}

	/**
	 * Builds a map from each value to the first key that maps to it.
	 * 
	 * @param range source map
	 * @return inverted map without duplicate keys
	 */
	public static CmapRangeMap withoutDuplicateKeys(CmapRangeMap range)
	{
		CmapRangeMap newRange = new CmapRangeMap();

		for (int i = 0; i < range.size(); i++)
		{
			int oldKey = range.keyAt(i);
			int rangeValue = (Integer) range.valueAt(i);

			if (!newRange.containsKey(rangeValue))
			{
				newRange.put(rangeValue, oldKey);
			}
		}
		return newRange;
	}
}
