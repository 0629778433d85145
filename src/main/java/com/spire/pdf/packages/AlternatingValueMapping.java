/*
 * Type map between two classes that registers seven string keys, taken from two helper lookups in
 * alternation, against the long codes 0 through 6 in order.
 */
package com.spire.pdf.packages;

public final class AlternatingValueMapping extends TypeMapBase {
	public AlternatingValueMapping(final Class cls, final Class newCls) {
		super(cls, newCls);
		this.put(GroupParameterSpec.decodeString(""), 0L);
		this.put(MathUtil.decodeString(""), 1L);
		this.put(GroupParameterSpec.decodeString(""), 2L);
		this.put(MathUtil.decodeString(""), 3L);
		this.put(GroupParameterSpec.decodeString(""), 4L);
		this.put(MathUtil.decodeString(""), 5L);
		this.put(GroupParameterSpec.decodeString(""), 6L);
	}
}
