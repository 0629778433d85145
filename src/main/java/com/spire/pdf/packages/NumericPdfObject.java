/*
 * Numeric expression node that delegates to the expression taken from an ExpressionNode, or falls
 * back to the current node's text when there is none. simplify may replace the node with a
 * NumberLiteral once the inner expression has a value.
 */
package com.spire.pdf.packages;

public class NumericPdfObject extends BaseValue
{
	// fields

	private XPathExpr wrapped;

	// ctors

	public NumericPdfObject(ExpressionNode expr)
	{
		super(expr);
		if (expr != null)
		{
			wrapped = expr.getExpression();
			// An expression that reports an error is rejected at construction.
			if (expr.getError() != null)
				throw new PdfRuntimeException4(
					ArgumentMessages2.decodeString(""));
		}
	}

	// gets

	@Override public int getResultType()
	{
		return 0;
	}

	@Override public double numberValue()
	{
		return wrapped != null ? wrapped.numberValue() : 0.0;
	}

	// is

	@Override public boolean isConstant()
	{
		return wrapped != null ? wrapped.isConstant() : true;
	}

	@Override public boolean hasValue()
	{
		return wrapped != null && wrapped.hasValue();
	}

	// ops

	@Override public XPathExpr simplify()
	{
		XPathExpr value = this;
		if (wrapped != null)
		{
			wrapped = wrapped.simplify();
			// If the simplified inner expression has a value, it becomes a literal; otherwise this
			// node is kept, holding the simplified inner expression.
			if (wrapped.hasValue())
				value = new NumberLiteral(numberValue());
		}
		return value;
	}

	// engine

	@Override public Object evaluate(AbstractNodeIterator context)
	{
		return wrapped == null
			? Double.valueOf(XPathConverter.numberFromString(context.getCurrent().getValue()))
			: Double.valueOf(wrapped.evaluateNumber(context));
	}

	// overrides

	@Override public String toString()
	{
		return StringUtils2.concatAll(DerWriter
			.decodeString(""), wrapped.toString(),
			ArgumentMessages2.decodeString(""));
	}
}
