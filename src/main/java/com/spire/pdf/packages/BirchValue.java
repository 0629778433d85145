package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link ObjectSequence} and {@link ElementSequence3}, one of the animation properties. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class BirchValue extends SegmentContainer<BinaryNode> {
    private BirchValue() {
    }

    public BirchValue(BinaryNode value) {
        super(ListKind.BirchValueKind, value);
    }

    public BirchValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BirchValueKind, token, tokens);
    }

    public static BirchValue createDefault() {
        return new BirchValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BirchValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
