/*
 * Converter for string values: decoding checks the input with NameValidator and returns it
 * unchanged, and parsing wraps that result in a StringParseResult.
 */
package com.spire.pdf.packages;

public class StringConverter extends IntegerTypeInfo {
    @Override
    public RuntimeType2 getFilterType(){
        return TypeUtil.runtimeTypeOf(String.class);
    }

    @Override
    public Object decode(String input, ParseContext2 parseContext2, Context2 context2) {
        // Invalid input raises ArgumentException whose message begins with the input itself. Valid
        // input comes back as the same String.
        if (!NameValidator.isValid(input)) {
            throw new ArgumentException(StringUtils2.concatAll("", input, PdfContext3.decrypt("")));
        } else {
            return input;
        }
    }

    @Override
    public int getDecodedLength(){
        return 0;
    }

    @Override
    public ParseResult2 parseValue(String input, ParseContext2 parseContext2, Context2 context2) {
        Object o = this.decode(input, parseContext2, context2);
        // Here decode yields the input String or throws, so the result wraps that string.
        return new StringParseResult(o instanceof String ? (String)o : null);
    }

    @Override
    public int getOptions(){
        return 35;
    }
}
