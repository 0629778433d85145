/*
 * Turns a token list into values that alternate with separator tokens. Types 2 and 4 give
 * quote-trimmed strings, types 265 to 267 give integers, and type 34 is a separator. The index is
 * never reset, so a second call to parse returns an empty array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class CssTokenParser {
	private IGenericList<Token3> tokens;
	private int index;

	public CssTokenParser(IGenericList<Token3> values) {
		tokens = values;
		index = -1;
	}

	private boolean hasNext() {
		return index < tokens.size() - 1;
	}

	private Token3 next() {
		return tokens.get_Item(++index);
	}

	public CssValue[] parse() {
		List<CssValue> values = new List<CssValue>();
		// Starts true so the first token may be a value; it records whether the last accepted
		// token was a separator.
		boolean separator = true;

		while (hasNext()) {
			Token3 next = this.next();
			switch (next.getType()) {
			case 2:
			case 4: {
				// A value without a preceding separator only prints a stack trace. The value is
				// still added, so tokens value, value give two values.
				if (!separator)
					try {
						throw new ColorTokenException(next);
					} catch (ColorTokenException e1) {
						e1.printStackTrace();
					}

				values.addItem(new CssValue(StringUtils2.trimChars(next.getValue(),
						'\'', '"')));
				separator = false;				
				continue;
			}
			case 265:
			case 266:
			case 267: {
				if (!separator)
					try {
						throw new ColorTokenException(next);
					} catch (ColorTokenException e) {
						e.printStackTrace();
					}

				Integer[] l = {0};
				new IntParser<>().parse(next, l);
				int value = l[0];

				values.addItem(new CssValue(Integer.valueOf(value)));
				separator = false;
				continue;
			}
			case 34: {
				if (separator)
					try {
						throw new ColorTokenException(next);
					} catch (ColorTokenException hb) {
						hb.printStackTrace();
					}

				separator = true;
				continue;
			}
			// Other token types print a trace and are dropped without changing separator.
			default:
				try {
					throw new ColorTokenException(next);
				} catch (ColorTokenException hb) {
					hb.printStackTrace();
				}
			}
		}
		return values.toArray(new CssValue[0]);
	}
}
