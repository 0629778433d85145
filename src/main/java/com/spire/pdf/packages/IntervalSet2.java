package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * A set of Interval objects
 *
 */
public class IntervalSet2 {
	private ArrayList items = new ArrayList();

	// Merge all overlapping intervals into the given one
	private Interval mergeOverlaps(Interval[] interval, Interval item) 
	{
		if (interval == null ) {
			throw new NullPointerException(ArgumentMessages.decodeString(""));
		}
		if (item == null ) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
        for (Interval i : interval) {
            if (item.overlaps(i))
            {
                item = Interval.union(item, i);
            }
        }
		return item;
	}

	// Remove all of the intervals given
	private void removeAll(Interval[] interval) {
		if (interval == null ) {
			throw new NullPointerException(StringResources.decodeString(""));
		}		
		for (Interval i : interval)
			items.remove(i);
	}

	private void removeItem(Interval item)
	{
		if (item == null ) {
			throw new NullPointerException(ArgumentMessages.decodeString(""));
		}		
		items.remove(item);
	}

	public static String decodeString(Object value) {
		String encoded = (String) value;
		int length = encoded.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (encoded.charAt(i) ^ 0xe);
			int j = i - 1;
			if (j < 0) {
				break;
			}
			i = j - 1;
			chars[j] = (char) (encoded.charAt(j) ^ 0x79);
		}
		return new String(chars);
	}
	
	// retrieve all intervals which overlap with the given one
	private Interval[] findOverlapping(Interval item) {
		if (item == null ) {
			throw new NullPointerException(StringResources.decodeString(""));
		}
		ArrayList overlap = new ArrayList();
		int size = items.size();
        for (int index = 0; index < size; index++) {
            Interval interval = (Interval) items.get(index);
            if (item.overlaps(interval)) {
                msArrayList.add(overlap, interval);
            }
        }

		return (Interval[])msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(overlap), Interval.class);
	}

	// Add an interval to this set, merging it with the ones it overlaps.
	public void add(Interval item) {
		if (item == null ) {
			throw new NullPointerException(ArgumentMessages.decodeString(""));
		}		
		Interval[] overlap = findOverlapping(item);
		item = mergeOverlaps(overlap, item);
		msArrayList.add(items, item);
		removeAll(overlap);
	}

	// If exactly one interval overlaps the given value, return its start
	public float lookupValue(float value) {
		Interval[] overlapping = findOverlapping(new Interval(value, 1));
		if (overlapping != null && overlapping.length == 1) {
			return overlapping[0].getStart();
		} else if (overlapping != null && overlapping.length > 1) {
			throw new IllegalStateException(ArgumentMessages.decodeString(""));
		} else if (overlapping == null) {
			return 0;
		}
		return value;
	}

	// If exactly one interval overlaps the given value, return its (start - 1)
	public float lookupDelta(float value) {
		Interval[] overlapping = findOverlapping(new Interval(value, 1));
		if (overlapping != null && overlapping.length == 1) {
			return overlapping[0].getStart() - 1;
		} else if (overlapping != null && overlapping.length > 1) {
			throw new IllegalStateException(StringResources.decodeString(""));
		} 
		return value;
	}
	
	public void clear() {
		items.clear();
	}
}
