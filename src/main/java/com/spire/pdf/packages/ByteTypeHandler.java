/*
 * Type handler for primitive byte values: it compares two values after unwrapping them and parses
 * text into a Byte wrapped in a ParsedValue.
 */
package com.spire.pdf.packages;

public class ByteTypeHandler extends TypeHandlerBase {
    public ByteTypeHandler() {
    }

    @Override
    public RuntimeType2 getRuntimeType() {
        return TypeUtil.runtimeTypeOf(Byte.TYPE);
    }

    @Override
    public int compare(Object l, Object r) {
        l = unwrap(l);
        r = unwrap(r);
        if (l instanceof Byte && r instanceof Byte) {
            if (ObjectUtils.equal((Byte)l, (Byte)r)) {
                return 0;
            } else {
                return (Byte)l < (Byte)r ? -1 : 1;
            }
        } else {
            // 2 means the operands are not both Byte, which keeps it apart from the -1, 0 and 1
            // ordering results.
            return 2;
        }
    }

    @Override
    public Object parseValue(String text, ParseContext2 parseRequest, Context2 context) {
        // This returns the ParseResult2 wrapper itself as the value, not the unwrapped Byte.
        return parse(text, parseRequest, context);
    }

    @Override
    public ParseResult2 parse(String text, ParseContext2 parseRequest, Context2 context) {
        return new ParsedValue<Byte>(Byte.valueOf(toBytes(text)));
    }

    @Override
    public int getTypeCode() {
        return 46;
    }
}
