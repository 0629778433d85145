/*
 * A text-option handler with fixed answers for its flags, offset (1) and options (54). decode
 * hands the value to parseValue, which normalizes it and wraps the result with
 * ValueFactory.create, ignoring the context and map arguments.
 */
package com.spire.pdf.packages;

public class TypeHandler extends DefaultTextOptions {

	@Override
	public boolean isPartial() {
		return false;
	}

	@Override
	public RuntimeType2 getFilterType() {
		return  TypeUtil.typeInfoOf(CallbackHandle.class);
	}

	@Override
	public Object decode(String value, ParseContext2 context,Context2 map) {
		return parseValue(value, context, map);
	}

	@Override
	public boolean isSimple() {
		return false;
	}

	@Override
	public int getOffset() {
		return 1;
	}

	@Override
	public ParseResult2 parseValue(String value, ParseContext2 context,Context2 map) {
		return ValueFactory.create(this.normalize(value));
	}

	@Override
	public int getOptions() {
		return 54;
	}

	@Override
	public boolean isRecursive() {
		return false;
	}

}
