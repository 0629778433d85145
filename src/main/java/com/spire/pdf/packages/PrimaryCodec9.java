package com.spire.pdf.packages;

/** The decimal datatype of an XML schema (XML Schema part 2, 3.2.3): its text read as a decimal. */
public class PrimaryCodec9 extends ExpressionFunctionBase {
    @Override
    public RuntimeType2 getResultType() {
        return TypeUtil.typeOf(DecimalValue.class);
    }

    @Override
    public Object invoke(String value, ParseContext2 parseContext, Context2 context) {
        return evaluate(value, parseContext, context);
    }

    @Override
    public ParseResult2 evaluate(String value, ParseContext2 parseContext, Context2 context) {
        return DataConverter.toDecimalDefault(normalize(value));
    }

    @Override
    public int getPriority() {
        return 14;
    }
}
