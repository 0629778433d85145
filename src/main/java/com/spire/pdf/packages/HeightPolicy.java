package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The height entry of an image's parameters: one token, as it is written; the default one holds
 * no token.
 */
public class HeightPolicy extends SegmentContainer<TokenContent> {
    private HeightPolicy() {
    }

    private HeightPolicy(TokenContent value) {
        super(ListKind.HEIGHT, value);
    }

    public static HeightPolicy create() {
        return new HeightPolicy(TokenContent.createEmpty());
    }

    @Override
    public SegmentContainer<TokenContent> createEmpty() {
        return new HeightPolicy();
    }

    @Override
    public TokenContent buildContent(IGenericList<Token3> tokens) {
        SequenceValidator pair = new SequenceValidator(getKind(), tokens);
        return new TokenContent(pair.getFirst());
    }
}
