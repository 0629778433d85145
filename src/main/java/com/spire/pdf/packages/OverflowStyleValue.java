package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The overflow-style property of a style sheet's declaration (the marquee module's, whose
 * marquee cases stand before max-height; between overflow, {@link SplitOperation}, and
 * overflow-wrap, {@link NormalModeList}): kept as the token it is written with (auto, marquee-line,
 * marquee-block or a scrolling keyword).
 */
public class OverflowStyleValue extends SegmentContainer<BinaryNode> {
    private OverflowStyleValue() {
    }

    public OverflowStyleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OverflowStyleValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new OverflowStyleValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
