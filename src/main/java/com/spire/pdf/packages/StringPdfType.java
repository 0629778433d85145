/*
 * Type handler for string values: decode checks the value with NameValidator and returns it
 * unchanged, throwing ArgumentException when the check fails, and parseValue wraps the decoded
 * string in a StringParseResult.
 */
package com.spire.pdf.packages;

public class StringPdfType extends IntegerTypeInfo {
	@Override
	public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf(String.class);
    }
	@Override
	public Object decode(String value, ParseContext2 context2, Context2 context) {
        if (!NameValidator.isValid(value))            
        	throw new ArgumentException(StringUtils2.format("", value, ValidationText.decodeString("")));
        return value;
    }
	@Override
	public int getDecodedLength() {
        return 6;
    }
	@Override
	public ParseResult2 parseValue(String value, ParseContext2 context2, Context2 context) {
        Object decoded = decode(value, context2, context);
        return new StringParseResult(decoded instanceof String ? (String) decoded : null);
    }
	@Override
	public int getOptions() {
        return 34;
    }
}
