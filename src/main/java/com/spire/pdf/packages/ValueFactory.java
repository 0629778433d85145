package com.spire.pdf.packages;

public class ValueFactory extends StringTypeInfo {

	@Override
	public RuntimeType2 getFilterType() {
		return TypeUtil.typeOf(ContentStream5.class);
	}
	@Override
	public Object decode(String value, ParseContext2 parseContext, Context2 context) {
	    return new StringValue(parseString(value));
	}

	@Override
	public int getDecodedLength() { return 0; }

	@Override
	public ParseResult2 parse(String text, ParseContext2 parseContext, Context2 context) {
		 StringValue value = (StringValue) decode(text, parseContext, context);
		    return new StringValueResult(value);
	}

	@Override
	public int getOptions() {
		return 28;
	}

}
