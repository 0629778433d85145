package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case is the first of the three before text-underline-position, {@link NodeList2}, in the
 * property-name order of the cases, which leaves text-outline, text-overflow, text-rendering,
 * text-shadow and text-size-adjust.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class PloverValue extends SegmentContainer<BinaryNode> {
    private PloverValue() {
    }

    public PloverValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PloverValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new PloverValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
