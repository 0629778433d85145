/*
 * Parses tokens into PairValue content made of string key/value pairs under ListKind.PAIR_LIST.
 * buildContent re-tokenizes each token's value with TokenReader and reads a key and a value from
 * it, trimming their end characters. create starts from PairValue.create().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class PairListType extends SegmentContainer<PairValue> {
	private PairListType() {
	}

	public PairListType(PairValue item) {
		super(ListKind.PAIR_LIST, item);
	}

	public PairListType(Token3 key, IGenericList<Token3> body) {
		super(ListKind.PAIR_LIST, key, body);
	}

	public static PairListType create() {
		return new PairListType(PairValue.create());
	}

	@Override
	public SegmentContainer<PairValue> createEmpty() {
		return new PairListType();
	}

	@Override
	public PairValue buildContent(IGenericList<Token3> tokens) {
		if (tokens.size() == 0) {
			try {
				throw new ColorTokenException(this.getTokens());
			} catch (ColorTokenException e) {
				e.printStackTrace();
			}
		}
		// One StringPair2 is added per token, in token order.
		IGenericList<StringPair2> pairs = new List<StringPair2>();

		for (Token3 t : tokens) {
			if (t.getType() != 181) {
				try {
					throw new ColorTokenException(t);
				} catch (ColorTokenException e) {
					e.printStackTrace();
				}
			}
			TextRunEnumerator tokenIter = TokenReader.tokenize(t.getValue());
			tokenIter.hasNext();
			String key = tokenIter.next().getValue().substring(1, tokenIter.next().getValue().length() - 2 + 1);
			tokenIter.hasNext();
			String value = tokenIter.next().getValue().substring(1, tokenIter.next().getValue().length() - 2 + 1);
			pairs.addItem(new StringPair2(key, value));
		}
		// The original token list is kept alongside the parsed pairs.
		return new PairValue(tokens, pairs);
	}
}
