package com.spire.pdf.packages;

/**
 * Base of the handlers of the schema's numeric value types: each names its value type and its
 * type code, compares two values and parses a value from its text. A handler overrides one name
 * of each pair (getValueType or getRuntimeType, compareValues or compare, parseValue or parse);
 * the other hands on to it.
 */
public abstract class TypeHandlerBase {

    /** The Java type of the handler's values. */
    public RuntimeType2 getValueType() {
        return getRuntimeType();
    }

    public RuntimeType2 getRuntimeType() {
        return getValueType();
    }

    /** -1, 0 or 1 as the first value is less than, equal to or greater than the second; 2 where they can't be ordered. */
    public int compareValues(Object first, Object second) {
        return compare(first, second);
    }

    public int compare(Object first, Object second) {
        return compareValues(first, second);
    }

    /** Parses the text into the handler's value. */
    public Object parseObject(String text, ParseContext2 parseContext, Context2 context) {
        return parseValue(text, parseContext, context);
    }

    public Object parseValue(String text, ParseContext2 parseContext, Context2 context) {
        return parse(text, parseContext, context);
    }

    public ParseResult2 parse(String text, ParseContext2 parseContext, Context2 context) {
        return (ParseResult2) parseValue(text, parseContext, context);
    }

    /** The code of the handler's type. */
    public abstract int getTypeCode();

    /** The value that a holder keeps, or the value itself. */
    protected Object unwrapValue(Object value) {
        return DefaultTextOptions.unwrapValue(value);
    }

    protected Object unwrap(Object value) {
        return unwrapValue(value);
    }

    /** The text with its white space collapsed, as numeric values are read. */
    protected String prepareText(String text) {
        StringBuilder sb = new StringBuilder();
        boolean space = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                space = sb.length() > 0;
            } else {
                if (space) {
                    sb.append(' ');
                    space = false;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The byte that the text gives. */
    protected byte toBytes(String text) {
        return Byte.parseByte(prepareText(text));
    }
}
