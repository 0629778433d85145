/*
 * Segment container of kind TYPED_PATH whose content is a UriDestination built from tokens.
 * buildContent reads the first token as a UriKind; a Url kind also reads a string pattern from
 * that token, while other kinds check that no tokens trail. Each failed check prints a
 * ChainException stack trace, and parsing then continues.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedPathValue extends SegmentContainer<UriDestination> {
	private TypedPathValue() {
	}

	public TypedPathValue(UriDestination value) {
		super(ListKind.TYPED_PATH, value);
	}

	public TypedPathValue(Token3 first, IGenericList<Token3> tokens) {
		super(ListKind.TYPED_PATH, first, tokens);
	}

	public static TypedPathValue createDefault() {
		return new TypedPathValue(UriDestination.createEmpty());
	}

	@Override
	public SegmentContainer<UriDestination> createEmpty() {
		return new TypedPathValue();
	}

	@Override
	public UriDestination buildContent(IGenericList<Token3> tokens) {
		if (tokens.size() == 0) {
			try {
				throw new ChainException(errorMessage());
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
		Token3 head = tokens.get_Item(0);
		// tryParse reports its parsed value through this one-element array, so kind stays null if
		// nothing is written to it.
		UriKind[] args = new UriKind[] { null };
		boolean ok = new IntParser<UriKind>().tryParse(head, args);
		UriKind kind = args[0];
		if (ok) {
			try {
				throw new ChainException(errorMessage());
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
		UriDestination result;
		if (kind == UriKind.Url) {
			String[] args0 = new String[] { null };
			int r = new NumberParser2().tryParse(head, args0) ? 0 : 1;
			String pattern = args0[0];
			if (r != 0) {
				try {
					throw new ChainException(errorMessage());
				} catch (ChainException e) {
					e.printStackTrace();
				}
			}
			result = new UriDestination(head, pattern);
		} else {
			SequenceValidator arrayEndReached = new SequenceValidator(errorMessage(), tokens);
			assertNoTrailing(arrayEndReached.hasTrailingMark());
			result = new UriDestination(head, kind);
		}
		return result;
	}
}
