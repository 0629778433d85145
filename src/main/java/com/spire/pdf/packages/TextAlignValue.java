package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-align property of a style sheet's declaration (the first text case, after
 * target-position, {@link TextList}, and before text-align-last, {@link PdfCollection2}): kept as the
 * token it is written with (left, right, center, justify or start and end).
 */
public class TextAlignValue extends SegmentContainer<BinaryNode> {
    private TextAlignValue() {
    }

    public TextAlignValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TextAlignValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new TextAlignValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
