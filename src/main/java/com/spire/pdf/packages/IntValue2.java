/*
 * Wraps one mutable int and exposes it as decimal text, as a single node, and as an empty
 * attribute list.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.List;

public class IntValue2 implements AnnotationSource, Describable {
	private int value;

	public IntValue2(int value) {
		this.value = value;
	}

	@Override
	public Attribute2[] getNodes() {
		// The node's value is the same decimal string that getText returns; for example, 42
		// becomes "42".
		return new Attribute2[] { new Attribute2(List.decodeString(""), Integer.toString(this.value)) };
	}

	@Override
	public String getText() {
		return Integer.toString(this.value);
	}

	public int getValue() {
		return this.value;
	}

	@Override
	public Attribute3[] getAttributes() {
		return new Attribute3[0];
	}

	public void setValue(int value) {
		this.value = value;
	}
}
