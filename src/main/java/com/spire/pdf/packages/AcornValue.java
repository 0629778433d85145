package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link PdfSequenceValue} and {@link ObjectSequence}, most likely alignment-baseline (it follows alignment-adjust, SelectableValue). Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class AcornValue extends SegmentContainer<BinaryNode> {
    private AcornValue() {
    }

    public AcornValue(BinaryNode value) {
        super(ListKind.AcornValueKind, value);
    }

    public AcornValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AcornValueKind, token, tokens);
    }

    public static AcornValue createDefault() {
        return new AcornValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AcornValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
