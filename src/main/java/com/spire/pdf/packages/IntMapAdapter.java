/*
 * Adapts an IntCodeTable to IntMapper by forwarding each map call to the table's lookup.
 */
package com.spire.pdf.packages;

public class IntMapAdapter implements IntMapper {
	public final IntCodeTable mapping;

	public IntMapAdapter(IntCodeTable mapping) {
		this.mapping = mapping;
	}

	@Override
	public int map(int i) {
		return mapping.lookup(i);
	}
}
