package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-size-adjust property of a style sheet's declaration (between font-size,
 * {@link PatternBuilder}, and font-stretch, {@link FontStretchValue}): kept as the token it is written with
 * (none or a number).
 */
public class FontSizeAdjustValue extends SegmentContainer<BinaryNode> {
    private FontSizeAdjustValue() {
    }

    public FontSizeAdjustValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.FontSizeAdjustValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new FontSizeAdjustValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
