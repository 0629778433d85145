/*
 * Abstract value that can be negated, multiplied, tested for zero, written as bytes, accepted by a
 * Permutation and applied to a FieldElement in both directions, holding start and end indices and
 * five one-character type constants.
 */
package com.spire.pdf.packages;

public abstract class ValueNode {

	public static final char ZType = 'Z';
	public static final char RType = 'R';
	public static final char IType = 'I';
	public static final char UType = 'U';
	public static final char LType = 'L';
	
	/**
	 * The indices are public fields, so the getters below add no checks and nothing keeps start at
	 * or below end.
	 */
	public int startIndex;
	public int endIndex;
	

	public abstract ValueNode negate();
	
	public abstract ValueNode multiply(ValueNode other);
	
	public abstract boolean isZero();
	
	public abstract FieldElement transform(FieldElement input);
	
	public abstract byte[] toBytes();
	
	public abstract ValueNode accept(Permutation template);

	public abstract FieldElement inverseTransform(FieldElement input);
	
	@Override
	public abstract String toString();


	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
	
	
}
