package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link ItemListBuilder} and {@link OperatorGroupBuilder}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class JadeValue extends SegmentContainer<BinaryNode> {
    private JadeValue() {
    }

    public JadeValue(BinaryNode value) {
        super(ListKind.JadeValueKind, value);
    }

    public JadeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.JadeValueKind, token, tokens);
    }

    public static JadeValue createDefault() {
        return new JadeValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new JadeValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
