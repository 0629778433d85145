/*
 * Value type for doubles: it parses text into a Double after normalizing it, compares two values
 * numerically, and returns fixed answers for its flags and options.
 */
package com.spire.pdf.packages;

public class DoubleValueType extends DefaultTextOptions {
    @Override
    public boolean isPartial() {
        return true;
    }

    public DoubleValueType() {
        // Starts the default flags at 2, which getDefaultFlags returns.
        this.defaultFlags = 2;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.getTypeInfo(Double.TYPE);
    }

    // Returns 2 when either value is not a double
    @Override
    public int getPrecedence(Object obj, Object obj2) {
        // Unwraps both values first so that wrapped doubles compare by their content.
        obj = unwrapValue(obj);
        obj2 = unwrapValue(obj2);
        // Equal values give 0, otherwise -1 when the first is smaller and 1 when it is larger; for
        // example 1.5 against 2.0 gives -1 and 2.0 against 1.5 gives 1.
        return obj instanceof Double && obj2 instanceof Double
                ? ObjectUtils.areEqual((Double) obj, (Double) obj2) ? 0
                : ((Double) obj).doubleValue() < ((Double) obj2).doubleValue() ? -1 : 1 : 2;
    }

    @Override
    public Object decode(String str, ParseContext2 parseContext, Context2 context) {
        // Decoding and parsing share one path.
        return parseValue(str, parseContext, context);
    }

    @Override
    public boolean isSimple() {
        return true;
    }

    @Override
    public int getOffset() {
        return 2;
    }

    @Override
    public ParseResult2 parseValue(String str, ParseContext2 parseContext, Context2 context) {
        return new ParsedValue<>(XmlConvertUtil.toDouble(normalize(str)));
    }

    @Override
    public int getOptions() {
        return 16;
    }

    @Override
    public boolean isRecursive() {
        return true;
    }

    @Override
    public int getDefaultFlags() {
        return this.defaultFlags;
    }
}
