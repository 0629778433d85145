package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The counter-reset property of a style sheet's declaration (between counter-increment,
 * {@link PathSegmentList}, and crop, {@link SequenceNode}; the cases sort with hyphens ignored, so
 * content, {@link IrisValue}, comes after column-width): kept as the token it is written with, as
 * the neighbouring values keep theirs; the empty token where a declaration gives none.
 */
public class CounterResetValue extends SegmentContainer<BinaryNode> {
    private CounterResetValue() {
    }

    public CounterResetValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.CounterResetValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new CounterResetValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
