package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link JuniperValue} and {@link PdfPatternBrush}, most likely background-size. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class KelpValue extends SegmentContainer<BinaryNode> {
    private KelpValue() {
    }

    public KelpValue(BinaryNode value) {
        super(ListKind.KelpValueKind, value);
    }

    public KelpValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KelpValueKind, token, tokens);
    }

    public static KelpValue createDefault() {
        return new KelpValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new KelpValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
