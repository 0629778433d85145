package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The max-height property of a style sheet's declaration (between marquee-style and max-width,
 * {@link MaxWidthEntry}): kept as the token it is written with, as the neighbouring values keep
 * theirs; the empty token where a declaration gives none.
 */
public class MaxHeightValue extends SegmentContainer<BinaryNode> {
    private MaxHeightValue() {
    }

    public MaxHeightValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.MaxHeightValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new MaxHeightValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
