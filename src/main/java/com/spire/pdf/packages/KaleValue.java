package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link DirectionEntry} and {@link BooleanFactory}, most likely display (it follows direction). Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class KaleValue extends SegmentContainer<BinaryNode> {
    private KaleValue() {
    }

    public KaleValue(BinaryNode value) {
        super(ListKind.KaleValueKind, value);
    }

    public KaleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KaleValueKind, token, tokens);
    }

    public static KaleValue createDefault() {
        return new KaleValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new KaleValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
