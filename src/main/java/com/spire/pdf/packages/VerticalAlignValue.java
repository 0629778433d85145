package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The vertical-align property of a style sheet's declaration (between unicode-bidi,
 * {@link NormalMarkList}, and visibility, {@link VisibleStateNode}): kept as the token it is written
 * with (a keyword, a length or a percentage).
 */
public class VerticalAlignValue extends SegmentContainer<BinaryNode> {
    private VerticalAlignValue() {
    }

    public VerticalAlignValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.VerticalAlignValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new VerticalAlignValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
