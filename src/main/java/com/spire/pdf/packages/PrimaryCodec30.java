/*
 * Reads an NMTOKENS value as an array of strings, one for each token. splitTokens cuts the text
 * apart, and decode and parseValue return that array, either bare or wrapped in an ArrayResult.
 */
package com.spire.pdf.packages;

/** The NMTOKENS datatype of an XML schema: a white-space separated list of name tokens. */
public class PrimaryCodec30 extends StringPdfType {
    /**
     * Each part is passed to the parent's decode. Its result is discarded, and the parts are
     * returned exactly as they were split.
     */
    private String[] splitTokens(String value, ParseContext2 context) {
        String[] parts = splitByChars(value, context);
        for (int i = 0; i < parts.length; i++) {
            super.decode(parts[i], context, null);
        }
        return parts;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf(String[].class);
    }

    @Override
    public Object decode(String value, ParseContext2 context, Context2 decodeContext) {
        return splitTokens(value, context);
    }

    @Override
    public ParseResult2 parseValue(String value, ParseContext2 context, Context2 decodeContext) {
        return new ArrayResult(splitTokens(value, context));
    }

    @Override
    public int getDecodedLength() {
        return 7;
    }

    @Override
    public int getOptions() {
        return 1;
    }
}
