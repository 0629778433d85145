/*
 * Specializes SegmentContainer to LayoutSpec content with ListKind.Size. Its two overrides supply
 * a new empty ShbCollection and build a LayoutSpec from a token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShbCollection extends SegmentContainer<LayoutSpec> {
	/**
	 * Used only by createEmpty to create an instance that has no content yet.
	 */
	private ShbCollection() {
	}

	public ShbCollection(LayoutSpec content) {
		super(ListKind.Size, content);
	}

	public ShbCollection(Token3 header, IGenericList<Token3> tokens) {
		super(ListKind.Size, header, tokens);
	}

	/**
	 * Builds a collection around LayoutSpec.createDefault.
	 */
	public static ShbCollection createDefault() {
		return new ShbCollection(LayoutSpec.createDefault());
	}

	/**
	 * Returns the content that the base class holds through getValue.
	 */
	public LayoutSpec getFirst() {
		return getValue();
	}

	@Override
	public SegmentContainer<LayoutSpec> createEmpty() {
		return new ShbCollection();
	}

	@Override
	public LayoutSpec buildContent(IGenericList<Token3> tokens) {
		return new LayoutSpec(tokens);
	}
}
