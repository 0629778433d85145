/*
 * Holds a list of integers with a base value and a separate count, and reports whether the list
 * runs up by one and how far its start lies from the base.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class ConsecutiveRun {
	private int count;
	private final int baseValue;
	public List<Integer> values;

	public final StringDecoderI owner;

	public ConsecutiveRun(StringDecoderI owner, int baseValue, int count) {
		this.owner = owner;
		this.baseValue = baseValue;
		this.count = count;

		values  = new ArrayList<Integer>();
	}

	public static boolean isConsecutive(ConsecutiveRun instance) {
		return instance.checkConsecutive();
	}

	/**
	 * Compares each later element with first plus its index, so [4,5,6] passes and [4,6,7] fails
	 * at index 1; an empty list throws on get(0), while a single element passes.
	 */
	private boolean checkConsecutive() {
		boolean result = true;

		int first = values.get(0);
		for (int i = 1; i < values.size(); i++) {
			if (values.get(i) != first + i) {
				result = false;
				break;
			}
		}

		return result;
	}

	/**
	 * For values [7,8,9] and base 5 this returns 2; a list that is not consecutive yields 0.
	 */
	public int getRangeOffset() {
		int rangeOffset = 0;
		if (checkConsecutive()) {
			rangeOffset = getValues().get(0) - getBaseValue();
		}

		return rangeOffset;
	}

	public int getBaseValue() {
		return baseValue;
	}

	public List<Integer> getValues() {
		return values;
	}

	public void setCount(int value) {
		this.count = value;
	}
	public int getCount() {
		return count;
	}
}
