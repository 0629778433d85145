package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyleGroup extends ListBase<VisibilityState> {

	/**
	 * Creates an empty collection, used for copies.
	 */
	private StyleGroup() {
	}

	/**
	 * Creates a new collection to store visibility details.
	 * 
	 * @param current
	 *            The current value of the field.
	 */
	public StyleGroup(VisibilityState current) {
		super(ListKind.ITEMS, current);
	}

	/**
	 * Creates a new collection to store visibility details.
	 * 
	 * @param current
	 *            The current value of the field.
	 * @param values
	 *            The values of the field.
	 */
	public StyleGroup(Token3 current, IGenericList<Token3> values) {
		super(ListKind.ITEMS, current, values);
	}

	/**
	 * Creates a new collection of visibility details where the element is visible.
	 */
	public static StyleGroup createVisible() {
		return new StyleGroup(VisibilityState.Visible);
	}

	@Override
	public SegmentContainer createEmpty() {
		return new StyleGroup();
	}

}
