package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link KbList} and {@link OperatorGroupBuilder}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class KestrelValue extends SegmentContainer<BinaryNode> {
    private KestrelValue() {
    }

    public KestrelValue(BinaryNode value) {
        super(ListKind.KestrelValueKind, value);
    }

    public KestrelValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KestrelValueKind, token, tokens);
    }

    public static KestrelValue createDefault() {
        return new KestrelValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new KestrelValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
