package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link JadeValue} and {@link OperatorGroupBuilder}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class KbList extends SegmentContainer<BinaryNode> {
    private KbList() {
    }

    public KbList(BinaryNode value) {
        super(ListKind.KbListKind, value);
    }

    public KbList(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KbListKind, token, tokens);
    }

    public static KbList createDefault() {
        return new KbList(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new KbList();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
