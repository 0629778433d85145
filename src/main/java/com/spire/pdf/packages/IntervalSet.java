package com.spire.pdf.packages;

/**
 * A set of horizontal intervals, each carrying an integer tag. Where an added
 * interval overlaps existing ones their tags are summed, and intervals whose
 * tag sum reaches zero are removed. The arrays grow as intervals are added.
 */
public final class IntervalSet extends BoundedRegion
{
	public IntervalSet(double x1, double y1, double x2, double y2)
	{
		super(x1, y1, x2, y2);
		segmentTags = new int[coords.length / 2];
	}

	/**
	 * tells whether the range from low to high is covered by adjoining intervals.
	 */
	@Override
	public final boolean contains(double low, double high)
	{
		boolean covered = false;

		int index = 0;
		int pos = 0;

		while (index < count)
		{
			double segStart = coords[pos];
			double segEnd = coords[++pos];
			pos++;
			index = pos;

			if (low >= segEnd)
			{
				continue;
			}

			if (low < segStart)
			{
				return covered;
			}

			if (high <= segEnd)
			{
				covered = true;
				break;
			}

			low = segEnd;
		}

		if (low >= high)
		{
			covered = true;
		}

		return covered;
	}

	/**
	 * remove a segment from the array of coordinates.
	 */
	public void removeSegment(int index)
	{
		count -= 2;

		int tail = count - index;

		if (tail > 0)
		{
			System.arraycopy(coords, index + 2, coords, index, tail);
			System.arraycopy(segmentTags, (index / 2) + 1, segmentTags, index / 2, (tail / 2));
		}
	}

	/**
	 * insert a segment into the list of coordinates.
	 */
	public void insertSegment(int index, double start, double end, int tag)
	{
		int tail = count - index;
		double[] oldCoords;
		int[] oldTags;
		oldCoords = coords;
		oldTags = segmentTags;

		if (count >= coords.length)
		{
			coords = new double[count + 10];
			System.arraycopy(oldCoords, 0, coords, 0, index);
			segmentTags = new int[(count + 10) / 2];
			System.arraycopy(oldTags, 0, segmentTags, 0, index / 2);
		}

		if (tail > 0)
		{
			System.arraycopy(oldCoords, index, coords, index + 2, tail);
			System.arraycopy(oldTags, index / 2, segmentTags, (index / 2) + 1, tail / 2);
		}

		coords[index + 0] = start;
		coords[index + 1] = end;
		segmentTags[index / 2] = tag;
		count += 2;
	}

	/**
	 * add a crossing to the segment array.
	 */
	@Override
	public void addCrossing(double start, double end, int tag)
	{
		if (start >= end)
		{
			return;
		}

		int pos = 0;

		// skip the intervals that end before the new one starts
		for (int scan = 0; scan < count && start > coords[pos + 1]; scan = (pos += 2))
		{
		}

		if (pos < count)
		{
			int segTag = segmentTags[pos / 2];

			double mergedStart = coords[pos + 0];
			double segEnd = coords[pos + 1];

			double segStart;

			if (segEnd == start && segTag == tag)
			{
				// the new interval continues this one with the same tag
				if (pos + 2 != count)
				{
					removeSegment(pos);
					segTag = segmentTags[pos / 2];
					segStart = coords[pos + 0];
					segEnd = coords[pos + 1];
				}
				else
				{
					coords[pos + 1] = end;
					return;
				}
			}
			else
			{
				segStart = mergedStart;
				mergedStart = start;
			}

			if (end < segStart)
			{
				insertSegment(pos, mergedStart, end, tag);
				return;
			}

			if (end == segStart && segTag == tag)
			{
				coords[pos] = mergedStart;
				return;
			}

			if (mergedStart < segStart)
			{
				insertSegment(pos, mergedStart, segStart, tag);
				pos += 2;
			}
			else
			{
				if (segStart < mergedStart)
				{
					insertSegment(pos, segStart, mergedStart, segTag);
					pos += 2;
				}
				segStart = mergedStart;
			}

			int sumTag = segTag + tag;

			start = Math.min(end, segEnd);

			if (sumTag == 0)
			{
				removeSegment(pos);
			}
			else
			{
				segmentTags[pos / 2] = sumTag;
				coords[pos++] = segStart;
				coords[pos++] = start;
			}

			if (start < segEnd)
			{
				insertSegment(pos, start, segEnd, segTag);
			}
		}

		if (start < end)
		{
			insertSegment(pos, start, end, tag);
		}
	}

	/**
	 * the tags associated with each interval
	 */
	private int[] segmentTags;
}
