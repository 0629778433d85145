package com.spire.pdf.packages;

public abstract class BinaryRegion extends Selector2
{
	public Selector2 start;
	public Selector2 end;

	public BinaryRegion(Selector2 lhs, Selector2 rhs)
{
	super(Token3.getDefault());

	this.start = lhs;
	this.end = rhs;
}

	/** The left operand, as getStart. */
	public Selector2 getLeft() {
		return start;
	}

	/** The right operand, as getEnd. */
	public Selector2 getRight() {
		return end;
	}

	public Selector2 getEnd() {
		return this.end;
	}

	public Selector2 getStart() {
		return this.start;
	}
}
