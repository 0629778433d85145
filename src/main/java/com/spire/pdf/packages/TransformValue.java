package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The transform property of a style sheet's declaration (its case follows top and comes before
 * transform-origin, {@link ShapeCollection3}, and transform-style, {@link SequenceList}): none,
 * or the transform functions in the order they are written, kept as their tokens.
 */
public class TransformValue extends SegmentContainer<NodeList> {
    private TransformValue() {
    }

    public TransformValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TransformValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<NodeList> createEmpty() {
        return new TransformValue();
    }

    @Override
    public NodeList buildContent(IGenericList<Token3> tokens) {
        return new NodeList(tokens);
    }
}
