/*
 * Orders ValueComparator items by tag, highest first, by subtracting the first tag from the
 * second.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * 按 tag 降序排序
 */
public class ScoreComparator implements Comparator<ValueComparator> {

	@Override
	public int compare(ValueComparator o1, ValueComparator o2) {
		
		return o2.tag - o1.tag;
	}

}
