package com.spire.pdf.packages;

/** The unsignedInt datatype of an XML schema: a whole number from 0 to 4294967295, held as a Long. */
public class PrimaryCodec47 extends LongTypeHandler {
    @Override
    public ParseResult2 evaluate(String s, ParseContext2 context, Context2 context2) {
        long value = NumberParsing.parseLong(normalize(s));
        if (value < 0 || value > 0xFFFFFFFFL) {
            throw new NumberFormatException("Value out of range for unsignedInt: " + s);
        }
        return new ValueResult<>(value);
    }

    @Override
    public int getPriority() {
        return 49;
    }
}
