package com.spire.pdf.packages;

/** The outlines entry of a style node: a keyword value kept under the outlines kind, 'normal' by default. */
public class OutlinesBuilder extends ListBase<ItemMessages> {
	private OutlinesBuilder() {
	}

	public OutlinesBuilder(ItemMessages value) {
		super(ListKind.OUTLINES, value);
	}

	public static OutlinesBuilder createNormal() {
		return new OutlinesBuilder(ItemMessages.Normal);
	}

	@Override
	public SegmentContainer<ItemWrapper<ItemMessages>> createEmpty() {
		return new OutlinesBuilder();
	}
}
