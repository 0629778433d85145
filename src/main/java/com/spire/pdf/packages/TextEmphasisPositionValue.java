package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-emphasis-position property of a style sheet's declaration (its case follows
 * text-emphasis-color, {@link ShapeSequence2}, and comes before text-emphasis-style and
 * text-indent): where emphasis marks stand, over or under the text and right or left of it,
 * kept as the keywords written.
 */
public class TextEmphasisPositionValue extends SegmentContainer<NodeList> {
    private TextEmphasisPositionValue() {
    }

    public TextEmphasisPositionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TextEmphasisPositionValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<NodeList> createEmpty() {
        return new TextEmphasisPositionValue();
    }

    @Override
    public NodeList buildContent(IGenericList<Token3> tokens) {
        return new NodeList(tokens);
    }
}
