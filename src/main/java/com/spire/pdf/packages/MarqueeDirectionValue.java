package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The marquee-direction property of a style sheet's declaration (the first marquee case, after
 * marks, {@link LevelNode}, which the page reader DestinationNode reads, and before marquee-loop,
 * {@link NumericElementFactory}): kept as the token it is written with (forward or reverse).
 */
public class MarqueeDirectionValue extends SegmentContainer<BinaryNode> {
    private MarqueeDirectionValue() {
    }

    public MarqueeDirectionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.MarqueeDirectionValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new MarqueeDirectionValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
