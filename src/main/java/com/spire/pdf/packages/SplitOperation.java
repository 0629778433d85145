/*
 * A content node of kind SPLIT whose inner items are a FirstSplit and a SecondSplit. mergeWith
 * turns one or two tokens into that pair, and createEmpty supplies a blank instance through the
 * private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SplitOperation extends AbstractContentNode {

	private SplitOperation() {
	}

	public SplitOperation(Token3 token,
			IGenericList<Token3> tokens) {

		super(ListKind.SPLIT, token, tokens);
	}

	@Override
	public ItemRegistry newInner() {

		ItemRegistry names = new ItemRegistry();

		names.add(FirstSplit.createDefault());
		names.add(SecondSplit.createDefault());

		return names;
	}

	@Override
	public ItemRegistry mergeWith(IGenericList<Token3> tokens,
			ItemRegistry names) {

		// One token feeds both parts. Two tokens go one to each part, unless SequenceValidator
		// finds a trailing mark, in which case its first token goes to both parts. Any other count
		// adds nothing, and the registry comes back as it was passed in.
		if (tokens.size() == 1) {
			names.add(new FirstSplit(getContext(), tokens));
			names.add(new SecondSplit(getContext(), tokens));
		} else if (tokens.size() == 2) {
			SequenceValidator list = new SequenceValidator(getContext(), tokens);
			if (list.hasTrailingMark()) {
				names.add(new FirstSplit(getContext(), new Token3[] { list.getFirst() }));
				names.add(new SecondSplit(getContext(), new Token3[] { list.getFirst() }));
			} else {
				names.add(new FirstSplit(getContext(), new Token3[] { tokens.get_Item(0) }));
				names.add(new SecondSplit(getContext(), new Token3[] { tokens.get_Item(1) }));
			}
		} else {
			try {
				throw new ChainException(tokens.get_Item(2));
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
		return names;
	}

	@Override
	public SegmentContainer<ElementType2> createEmpty() {
		return new SplitOperation();
	}
}
