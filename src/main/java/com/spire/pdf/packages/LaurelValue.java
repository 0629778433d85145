package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The baseline-shift property of a style sheet's declaration (between background-size and bleed,
 * {@link PdfPatternBrush}): kept as the token it is written with (baseline, sub, super or a length).
 */
public class LaurelValue extends SegmentContainer<BinaryNode> {
    private LaurelValue() {
    }

    public LaurelValue(BinaryNode content) {
        super(ListKind.LaurelValueKind, content);
    }

    public LaurelValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.LaurelValueKind, token, tokens);
    }

    public static LaurelValue createDefault() {
        return new LaurelValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new LaurelValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
