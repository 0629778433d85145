/*
 * Handles float values: it parses text into a ParsedValue holding a float and orders two values
 * after unwrapping them. The remaining overrides report fixed settings. The default flags are set
 * to 2 at construction.
 */
package com.spire.pdf.packages;

public class FloatValueType extends DefaultTextOptions {

    public FloatValueType() {
        super();
        defaultFlags = 2;
    }

    @Override
    public boolean isPartial() {
        return true;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.getTypeInfo(float.class);
    }

    @Override
    public int getOffset() {
        return 2;
    }

    @Override
    public int getOptions() {
        return 15;
    }

    @Override
    public int getDefaultFlags() {
        return defaultFlags;
    }

    @Override
    public boolean isSimple() {
        return true;
    }

    @Override
    public boolean isRecursive() {
        return true;
    }

    @Override
    public ParseResult2 parseValue(String text, ParseContext2 code, Context2 context) {
        // Normalizes the text before FloatParser reads it, then wraps the parsed float.
        return new ParsedValue<>(FloatParser.parse(normalize(text)));
    }

    @Override
    public Object decode(String text, ParseContext2 code, Context2 context) {
        // Returns the same wrapped result as parseValue, not the bare float.
        return parseValue(text, code, context);
    }

    @Override
    public int getPrecedence(Object bValue, Object cValue) {

        // Unwraps first so wrapped floats compare by value; for 1.5 and 2.5 the result is -1, and
        // with the arguments reversed it is 1.
        bValue = unwrapValue(bValue);
        cValue = unwrapValue(cValue);

        // 2 marks values that are not both floats
        return bValue instanceof Float && cValue instanceof Float ?
                (FloatComparer.areEqual((Float) bValue, (Float) cValue) ? 0 :
                        (((Float) bValue < (Float) cValue) ? -1 : 1)) : 2;
    }
}
