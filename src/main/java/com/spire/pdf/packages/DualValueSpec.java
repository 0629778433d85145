/*
 * Holds a pair of values parsed from one or two tokens, where a single token supplies both, and
 * prints the pair as one value when the two match.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class DualValueSpec extends Content {
	private SizedFont second;
	private SizedFont first;

	public DualValueSpec(IGenericList<Token3> tokens) {
		super(tokens.get_Item(0));

		// One token gives one parsed value that both fields share; two tokens are parsed
		// separately, the first token into first and the second into second.
		if (tokens.size() == 1) {
			first = second = new LengthParser(true).parse(tokens
					.get_Item(0));
		} else if (tokens.size() == 2) {
			first = new LengthParser(true).parse(tokens
					.get_Item(0));
			second = new LengthParser(true).parse(tokens
					.get_Item(1));
		} else {
			try {
				throw new ChainException(tokens.get_Item(3));
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
	}

	public DualValueSpec(SizedFont first) {
		super(Token3.empty());
		this.first = first;
		this.second = first;
	}

	public static DualValueSpec createDefault() {
		return new DualValueSpec(new SizedFont(0.0F,
				ColorSpaces.DEFAULT));
	}

	public SizedFont getFirst() {
		return first;
	}

	public SizedFont getSecond() {
		return second;
	}

	@Override
	public String describe() {
		StringBuilder result = new StringBuilder();

		// Matching values are printed once through appendObjectTo; otherwise both go through the
		// format text, first before second.
		if (first.sameAs(second)) {
			StrBuilder.appendObjectTo(result, first);
		} else {
			StrBuilder.appendFormatTo(result,
					FormatMessages.decodeText(""), first,
					second);
		}

		return result.toString();
	}
}
