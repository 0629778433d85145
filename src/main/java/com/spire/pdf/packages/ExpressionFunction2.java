/*
 * Evaluates an address string as a whole decimal number, reporting DecimalValue as its result type
 * and a priority of 40.
 */
package com.spire.pdf.packages;

public class ExpressionFunction2 extends ExpressionFunctionBase
{
    @Override
    public RuntimeType2 getResultType()
    {
        return TypeUtil.typeOf(DecimalValue.class);
    }

    @Override
    public Object invoke(String address, ParseContext2 parseContext, Context2 evalContext)
    {
        return evaluate(address, parseContext, evalContext);
    }

    @Override
    public ParseResult2 evaluate(String address, ParseContext2 parseContext, Context2 evalContext)
    {
        DecimalValue value = DataConverter.toDecimalDefault(normalize(address));
        // only whole numbers are accepted
        if (DecimalValue.notEqual(DecimalValue.truncate(value), value))
        {
            throw new AddressParseException(StringCipherA2.decodeString(""));
        }

        return value;
    }

    @Override
    public int getPriority()
    {
        return 40;
    }
}
