package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link PairOperandBuilder} and {@link PairListType}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class IronValue extends SegmentContainer<BinaryNode> {
    private IronValue() {
    }

    public IronValue(BinaryNode value) {
        super(ListKind.IronValueKind, value);
    }

    public IronValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.IronValueKind, token, tokens);
    }

    public static IronValue createDefault() {
        return new IronValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new IronValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
