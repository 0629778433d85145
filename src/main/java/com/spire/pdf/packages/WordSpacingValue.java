package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The word-spacing property of a style sheet's declaration (between word-break and word-wrap,
 * {@link StreamArrayObject}): kept as the token it is written with (normal or a length).
 */
public class WordSpacingValue extends SegmentContainer<BinaryNode> {
    private WordSpacingValue() {
    }

    public WordSpacingValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.WordSpacingValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new WordSpacingValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
