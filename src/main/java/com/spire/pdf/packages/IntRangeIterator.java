package com.spire.pdf.packages;

/*
 * Iterates over the integers from the start value up to, but not including, the end value.
 */
public class IntRangeIterator extends IntegerIterator {

	private int current;
	private final int end;

	public IntRangeIterator(int current, int end){
		this.current = current;
		this.end = end;
	}

	@Override
	public boolean hasNext() {
		return current < end;
	}

	@Override
	public Integer nextValue() {
		return current++;
	}
}
