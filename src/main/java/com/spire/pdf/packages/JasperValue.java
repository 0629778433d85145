package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link ColorGradient} and {@link PathBuilder}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class JasperValue extends SegmentContainer<BinaryNode> {
    private JasperValue() {
    }

    public JasperValue(BinaryNode value) {
        super(ListKind.JasperValueKind, value);
    }

    public JasperValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.JasperValueKind, token, tokens);
    }

    public static JasperValue createDefault() {
        return new JasperValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new JasperValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
