package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link ExpressionParser} and {@link TypedListNode}, most likely box-sizing (it comes before the break properties). Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class AsterValue extends SegmentContainer<BinaryNode> {
    private AsterValue() {
    }

    public AsterValue(BinaryNode value) {
        super(ListKind.AsterValueKind, value);
    }

    public AsterValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AsterValueKind, token, tokens);
    }

    public static AsterValue createDefault() {
        return new AsterValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AsterValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
