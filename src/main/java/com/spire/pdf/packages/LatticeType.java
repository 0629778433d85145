/*
 * Combines lattice values through union and intersect. The top, bottom and null elements of a
 * shared NodeContext get special handling, and every other pair of values is handed to that
 * context's join or meet operations.
 */
package com.spire.pdf.packages;

public abstract class LatticeType {
	private NodeContext context;

	public abstract LatticeType withName(String symbol);

	public LatticeType(NodeContext context) {
		this.context = context;
	}

	/**
	 * Top acts as the identity here: top with X gives X, and X with top gives this. Two bottoms or
	 * two nulls give this unchanged, and every other pair goes to join, with a bottom argument
	 * always passed first.
	 */
	public LatticeType union(LatticeType other) {
		LatticeType result = this;
		if (this == getContext().topElement()) {
			result = other;
		} else if (other != getContext().topElement()
				&& (this != getContext().bottomElement() || other != getContext().bottomElement())
				&& (this != getContext().nullElement() || other != getContext().nullElement())) {
			if (other == getContext().bottomElement()) {
				result = getContext().operations().join(other, this);
			} else {
				result = getContext().operations().join(this, other);
			}
		}
		return result;
	}

	public NodeContext getContext() {
		return context;
	}

	public boolean isNullable() {
		return false;
	}

	public LatticeType getTop() {
		return getContext().topElement();
	}

	/**
	 * Top absorbs and bottom is the identity: if either side is top the result is top, a bottom
	 * side yields the other side, and only pairs with neither top nor bottom reach meet.
	 */
	public LatticeType intersect(LatticeType other) {
		LatticeType result = other;
		if (this == getContext().topElement()
				|| other == getContext().topElement()) {
			result = getContext().topElement();
		} else if (this != getContext().bottomElement()) {
			if (other == getContext().bottomElement()) {
				result = this;
			} else {
				result = getContext().operations().meet(this, other);
			}
		}
		return result;
	}
}
