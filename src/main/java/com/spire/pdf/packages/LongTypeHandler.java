/*
 * Handles long values in expression evaluation: text is normalized and parsed into a Long result,
 * and two unwrapped values are compared.
 */
package com.spire.pdf.packages;

public class LongTypeHandler extends ExpressionFunction2 {

    @Override
    public RuntimeType2 getResultType() {
        return TypeUtil.getRuntimeType(long.class);
    }

    @Override
    public int compare(Object x, Object y) {
        Object obj1 = unwrapValue(x);
        Object obj2 = unwrapValue(y);
        // Returns 2, outside the usual -1, 0 and 1, when either side is not a Long after
        // unwrapping.
        if (!(obj1 instanceof Long) || !(obj2 instanceof Long)) {
            return 2;
        }

        if (ValueComparer.areEqual(((Long) obj1), ((Long) obj2)))
            return 0;

        // For example, 3 against 7 gives -1 and 7 against 3 gives 1.
        return
                ((long) obj1 < (long) obj2) ? -1 : 1;
    }

    @Override
    public Object invoke(String s, ParseContext2 context, Context2 context2)
    {
        // invoke simply delegates to evaluate, so both paths parse the same way.
        return evaluate(s, context, context2);
    }

    @Override
    public ParseResult2 evaluate(String s, ParseContext2 context, Context2 context2) {
        return new ValueResult<>(NumberParsing.parseLong(normalize(s)));
    }

    @Override
    public int getPriority() {
        return 43;
    }
}
