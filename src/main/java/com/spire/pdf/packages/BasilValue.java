package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link TypedListNode} and {@link PdfTopLevelNode}, a break property (break-before or break-inside). Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class BasilValue extends SegmentContainer<BinaryNode> {
    private BasilValue() {
    }

    public BasilValue(BinaryNode value) {
        super(ListKind.BasilValueKind, value);
    }

    public BasilValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BasilValueKind, token, tokens);
    }

    public static BasilValue createDefault() {
        return new BasilValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BasilValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
