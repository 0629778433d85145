package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The transition property of a style sheet's declaration (its case follows transform-style,
 * {@link SequenceList}, and comes before the transition longhands, whose property list defaults
 * to all, {@link ObjectArray}): the transitions as written, kept as their tokens.
 */
public class TransitionValue extends SegmentContainer<NodeList> {
    private TransitionValue() {
    }

    public TransitionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TransitionValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<NodeList> createEmpty() {
        return new TransitionValue();
    }

    @Override
    public NodeList buildContent(IGenericList<Token3> tokens) {
        return new NodeList(tokens);
    }
}
