package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The hanging-punctuation property of a style sheet's declaration (between grid-template,
 * {@link ShapeGroup}, and height, {@link HeightLayoutBuilder}): kept as the token it is written
 * with (none, first, last, force-end or allow-end).
 */
public class HangingPunctuationValue extends SegmentContainer<BinaryNode> {
    private HangingPunctuationValue() {
    }

    public HangingPunctuationValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.HangingPunctuationValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new HangingPunctuationValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
