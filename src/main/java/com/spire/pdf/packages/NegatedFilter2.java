package com.spire.pdf.packages;

/**
 * The negation pseudo-class of a style selector: it matches the nodes its inner selector does not.
 */
public class NegatedFilter2 extends Selector2
{
	private final Selector2 inner;

	public NegatedFilter2(Selector2 inner)
	{
		super(inner.getSource());
		this.inner = inner;
	}

	/** The selector that is negated; it alone decides the negation's weight. */
	public Selector2 getInner()
	{
		return this.inner;
	}

	@Override
	public boolean matchesImpl(RenderContext2 context)
	{
		return !this.inner.matches(context);
	}
}
