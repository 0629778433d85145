package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The marquee-style property of a style sheet's declaration (the last marquee case, after
 * marquee-speed, {@link ShapeItemList}, and before max-height): kept as the token it is written
 * with, as the neighbouring values keep theirs; the empty token where a declaration gives none.
 */
public class AgateValue extends SegmentContainer<BinaryNode> {
    private AgateValue() {
    }

    public AgateValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AgateValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AgateValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
