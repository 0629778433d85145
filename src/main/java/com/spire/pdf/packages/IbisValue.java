package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link WidthValue} and {@link StreamArrayObject}, one of the word properties (it follows width). Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class IbisValue extends SegmentContainer<BinaryNode> {
    private IbisValue() {
    }

    public IbisValue(BinaryNode value) {
        super(ListKind.IbisValueKind, value);
    }

    public IbisValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.IbisValueKind, token, tokens);
    }

    public static IbisValue createDefault() {
        return new IbisValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new IbisValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
