package com.spire.pdf.packages;

public class IntMapAdapter implements IntMapper {
	public final CodeMap mapping;

	public IntMapAdapter(CodeMap mapping) {
		this.mapping = mapping;
	}

	@Override
	public int map(int i) {
		return mapping.lookup(i);
	}
}
