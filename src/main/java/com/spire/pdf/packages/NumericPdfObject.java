package com.spire.pdf.packages;

public class NumericPdfObject extends AbstractExpressionBase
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
			if (expr.getError() != null)
				throw new PdfRuntimeException4(
					ArgumentMessages2.decodeString(""));
		}
	}

	// gets

	@Override public double getNumericValue()
	{
		return wrapped != null ? wrapped.getNumericValue() : 0.0;
	}

	// is

	@Override public boolean isDefined()
	{
		return wrapped != null ? wrapped.isDefined() : true;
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
			if (wrapped.hasValue())
				value = new NumberLiteral(getNumericValue());
		}
		return value;
	}

	// engine

	@Override public Object evaluateWith(AbstractNodeIterator context)
	{
		return wrapped == null
			? Double.valueOf(Numerics.interpret(context.getCurrent().getValue()))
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
