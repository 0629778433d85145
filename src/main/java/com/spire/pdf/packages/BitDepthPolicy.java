package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bit depth entry of an image's parameters: one token, as it is written; the default one holds
 * no token.
 */
public class BitDepthPolicy extends SegmentContainer<TokenContent> {
    private BitDepthPolicy() {
    }

    private BitDepthPolicy(TokenContent value) {
        super(ListKind.BIT_DEPTH, value);
    }

    public static BitDepthPolicy create() {
        return new BitDepthPolicy(TokenContent.createEmpty());
    }

    @Override
    public SegmentContainer<TokenContent> createEmpty() {
        return new BitDepthPolicy();
    }

    @Override
    public TokenContent buildContent(IGenericList<Token3> tokens) {
        SequenceValidator pair = new SequenceValidator(getKind(), tokens);
        return new TokenContent(pair.getFirst());
    }
}
