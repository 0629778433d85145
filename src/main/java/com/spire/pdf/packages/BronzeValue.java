package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The speech-rate property of a style sheet's declaration (after speak-punctuation,
 * {@link EncodingModeList}): kept as the token it is written with (a rate keyword or a number).
 */
public class BronzeValue extends SegmentContainer<BinaryNode> {
    private BronzeValue() {
    }

    public BronzeValue(BinaryNode content) {
        super(ListKind.BronzeValueKind, content);
    }

    public BronzeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BronzeValueKind, token, tokens);
    }

    public static BronzeValue createDefault() {
        return new BronzeValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new BronzeValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
