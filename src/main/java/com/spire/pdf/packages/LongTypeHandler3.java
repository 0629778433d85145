/*
 * Handles long values: it reports long as its type, orders two unwrapped values, and parses text
 * into a long.
 */
package com.spire.pdf.packages;

public class LongTypeHandler3 extends TypeHandlerBase {

	@Override
	public RuntimeType2 getValueType() {
		return TypeUtil.typeOf(long.class);
	}

	@Override
	public int compareValues(Object o1, Object o2) {

		// Values are unwrapped first, so wrapped longs compare by their value.
		Object first = unwrapValue(o1);
		Object second = unwrapValue(o2);

		// Returns -1, 0 or 1 when both values are Long; for example, 3 and 7 give -1.
		if (first instanceof Long && second instanceof Long) {
			if (ObjectUtils.valuesEqual((Long) first, (Long) second)) {
				return 0;
			}

			return ((Long) first).longValue() < ((Long) second).longValue() ? -1 : 1;
		}

		// Values that are not both longs cannot be ordered.
		return 2;

	}

	@Override
	public Object parseObject(String s, ParseContext2 parseContext, Context2 context) {
		return parseValue(s, parseContext, context);
	}

	@Override
	public ParseResult2 parseValue(String s, ParseContext2 parseContext, Context2 context) {
		// The text goes through prepareText before NumberParser.toLong converts it.
		return new ValueResult<>(NumberParser.toLong(prepareText(s)));
	}

	@Override
	public int getTypeCode() {
		return 0x30;
	}

}
