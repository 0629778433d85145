/*
 * Converts and orders DateTime values. Parsing normalizes the text and then applies parseExact
 * with a format taken from MessageTable.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeConverter extends DefaultTextOptions {
	public DateTimeConverter() {
		super();
		// Sets the flags that getDefaultFlags reports.
		defaultFlags = 2;
	}

	@Override
	public RuntimeType2 getFilterType() {
		return TypeUtil.typeOf(DateTime.class);
	}

	@Override
	public int getPrecedence(Object a, Object b) {
		int result;
		if (a instanceof DateTime && b instanceof DateTime) {
			// Both values are cloned before the comparison, and the result is then clamped to its
			// sign.
			result = DateTime.compare(((DateTime) a).Clone(), ((DateTime) b).Clone());

			if (result < 0) {
				result = -1;
			} else if (result > 0) {
				result = 1;
			}
		} else {
			// The value 2 marks a pair that cannot be compared because at least one side is not a
			// DateTime.
			result = 2;
		}

		return result;
	}

	@Override
	public Object decode(String value, ParseContext2 description, Context2 context) {
		return parseValue(value, description, context);
	}

	@Override
	public ParseResult2 parseValue(String value, ParseContext2 description, Context2 context) {
		return DateTime.parseExact(normalize(value), MessageTable.decode(""), null);
	}
	
	@Override
	public int getOptions() {
		return 24;
	}

	@Override
	public int getDefaultFlags() {
		return defaultFlags;
	}
}
