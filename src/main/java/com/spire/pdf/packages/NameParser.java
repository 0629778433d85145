package com.spire.pdf.packages;

public class NameParser extends FilterNode {


	public NameParser(FilterNode parent , byte[] buffer) {
		super(parent, buffer);
		slashPatterns = new byte[][] { CodePageEncoding.getDefault().encodeString("/") };
		patterns = new byte[][] { CodePageEncoding.getDefault().encodeString(" ") };
		nameBuffer = new StringBuilder();
	}

	@Override
	public void reset() {
		name = null;
		nameBuffer = new StringBuilder();
		super.reset();
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void incrementDepth(int index) {
		StrBuilder.appendIfNotNull(nameBuffer, CodePageEncoding.getDefault().decodeString(new byte[]{pattern[index]}));
		super.incrementDepth(index);
	}

	public String getName() {
		return name;
	}

	@Override
	public void notifyNext() {
		name = nameBuffer.toString();
		super.notifyNext();
	}

	private String name;
	private StringBuilder nameBuffer;
}
