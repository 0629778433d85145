package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case is the last of the three before text-underline-position, {@link NodeList2}, in the
 * property-name order of the cases, which leaves text-rendering, text-shadow, text-size-adjust,
 * text-space-collapse and text-transform.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class SparrowValue extends SegmentContainer<BinaryNode> {
    private SparrowValue() {
    }

    public SparrowValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.SparrowValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new SparrowValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
