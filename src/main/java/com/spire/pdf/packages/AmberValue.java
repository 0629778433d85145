package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link DrawingValueList} and {@link ListOperandBuilder}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class AmberValue extends SegmentContainer<BinaryNode> {
    private AmberValue() {
    }

    public AmberValue(BinaryNode value) {
        super(ListKind.AmberValueKind, value);
    }

    public AmberValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AmberValueKind, token, tokens);
    }

    public static AmberValue createDefault() {
        return new AmberValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AmberValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
