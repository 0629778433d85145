package com.spire.pdf.packages;

/**
 * The decimal datatype of an XML schema and the base of the integer types derived from it:
 * white space in a value is collapsed (XML Schema part 2, 3.2.3), and the subclasses give the
 * type of the value, its parsing and its type code under their own names, which the
 * datatype base calls here.
 */
public abstract class ExpressionFunctionBase extends DefaultTextOptions {

    protected ExpressionFunctionBase() {
        this.defaultFlags = 2;
    }

    /** The type of the values this datatype parses. */
    public abstract RuntimeType2 getResultType();

    /** The value the text stands for. */
    public abstract Object invoke(String value, ParseContext2 parseContext, Context2 context);

    /** The value the text stands for, as a parse result. */
    public abstract ParseResult2 evaluate(String value, ParseContext2 parseContext, Context2 context);

    /** The type code of the datatype (XmlTypeCode). */
    public abstract int getPriority();

    @Override
    public RuntimeType2 getFilterType() {
        return getResultType();
    }

    @Override
    public Object decode(String value, ParseContext2 parseContext, Context2 context) {
        return invoke(value, parseContext, context);
    }

    @Override
    public ParseResult2 parseValue(String value, ParseContext2 parseContext, Context2 context) {
        return evaluate(value, parseContext, context);
    }

    @Override
    public int getOptions() {
        return getPriority();
    }

    @Override
    public int getDefaultFlags() {
        return this.defaultFlags;
    }

    /** -1, 0 or 1 as the first decimal is less than, equal to or greater than the second; 2 where either is no decimal. */
    public int compare(Object x, Object y) {
        Object first = unwrapValue(x);
        Object second = unwrapValue(y);
        if (!(first instanceof DecimalValue) || !(second instanceof DecimalValue)) {
            return 2;
        }
        int order = ((DecimalValue) first).compareTo((DecimalValue) second);
        return order == 0 ? 0 : order < 0 ? -1 : 1;
    }

    @Override
    public int getPrecedence(Object x, Object y) {
        return compare(x, y);
    }
}
