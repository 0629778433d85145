package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The marquee-style property of a style sheet's declaration (the last marquee case, after
 * marquee-speed, {@link ShapeItemList}, and before max-height): kept as the token it is written
 * with, as the neighbouring values keep theirs; the empty token where a declaration gives none.
 */
public class MarqueeStyleValue extends SegmentContainer<BinaryNode> {
    private MarqueeStyleValue() {
    }

    public MarqueeStyleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.MarqueeStyleValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new MarqueeStyleValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
