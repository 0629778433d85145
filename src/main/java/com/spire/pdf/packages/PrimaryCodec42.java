package com.spire.pdf.packages;

/**
 * The int datatype of an XML schema: a whole number from -2147483648 to 2147483647, held as an
 * Integer. The short, byte, unsignedShort and unsignedByte types narrow it in {@link #parse}.
 */
public class PrimaryCodec42 extends LongTypeHandler {
    @Override
    public RuntimeType2 getResultType() {
        return TypeUtil.getRuntimeType(int.class);
    }

    /** The value of the text, in this type's range and Java type. */
    protected Object parse(String text) {
        return Integer.valueOf(Integer.parseInt(text));
    }

    @Override
    public int compare(Object x, Object y) {
        Object first = unwrapValue(x);
        Object second = unwrapValue(y);
        if (!(first instanceof Number) || first.getClass() != second.getClass()) {
            return 2;
        }
        long difference = ((Number) first).longValue() - ((Number) second).longValue();
        return difference == 0 ? 0 : difference < 0 ? -1 : 1;
    }

    @Override
    public ParseResult2 evaluate(String s, ParseContext2 context, Context2 context2) {
        return new ValueResult<>(parse(normalize(s)));
    }

    @Override
    public int getPriority() {
        return 44;
    }
}
