/*
 * A function entry with priority 41: it normalizes its input string, converts it with
 * XmlConvertHelper.toResult and reports DecimalValue as its result type, and invoke simply
 * forwards to evaluate.
 */
package com.spire.pdf.packages;

public class ObjectFunctionAdapter extends ExpressionFunction2
{
	@Override
	public RuntimeType2 getResultType()
	{
		return TypeUtil.typeOf(DecimalValue.class);
	}

	@Override
	public Object invoke(String var1, ParseContext2 var2, Context2 var3)
	{
		return evaluate(var1, var2, var3);
	}

	@Override
	public ParseResult2 evaluate(String var1, ParseContext2 var2, Context2 var3)
	{
		return XmlConvertHelper.toResult(normalize(var1));
	}

	@Override
	public int getPriority()
	{
		return 41;
	}
}
