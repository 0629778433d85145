package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link AmberValue} and {@link ListOperandBuilder}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class BasaltValue extends SegmentContainer<BinaryNode> {
    private BasaltValue() {
    }

    public BasaltValue(BinaryNode value) {
        super(ListKind.BasaltValueKind, value);
    }

    public BasaltValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BasaltValueKind, token, tokens);
    }

    public static BasaltValue createDefault() {
        return new BasaltValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BasaltValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
