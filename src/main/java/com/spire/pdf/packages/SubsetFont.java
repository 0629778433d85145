/*
 * A key-value pair that copies its key and value from a CodecState at construction and keeps a
 * reference to that parent.
 */
package com.spire.pdf.packages;

public class SubsetFont extends KeyValuePair2
{
	private final CodecState parent;

	public SubsetFont(CodecState parent)
	{
		super(parent.getKey(), parent.getValue());
		this.parent = parent;
	}

	public CodecState getParent()
	{
		return parent;
	}
}
