/*
 * A StringConverter that splits a string on characters supplied by the parse context. If any part
 * fails NameValidator.isValidName, it throws ArgumentException. decode returns the array as is,
 * parseValue wraps it in an ArrayResult, and getFilterType reports String[].
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.TodoAttribute;

public class ValueParser2 extends StringConverter {
	private String[] parseChecked(String value, ParseContext2 context) {
		String[] parts = splitByChars(value, context);

		for (int i = 0; i < parts.length; i++) {
			if (!NameValidator.isValidName(parts[i])) {
				throw new ArgumentException(Messages3.decode(""));
			}

		}

		return parts;
	}

	@Override
	public RuntimeType2 getFilterType() {
		return TypeUtil.typeOf(String[].class);
	}

	@Override
	public Object decode(String value, ParseContext2 context, Context2 decodeContext) {
		return parseChecked(value, context);
	}

	@Override
	public int getDecodedLength() {
		return 5;
	}

	@Override
	public ParseResult2 parseValue(String value, ParseContext2 context, Context2 converterContext) {
		return new ArrayResult(parseChecked(value, context));
	}

	@Override
	@TodoAttribute
	public int getOptions() {
		return 1;
	}
}
