package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The speak property of a style sheet's declaration (the case after size, {@link ShbCollection}):
 * kept as the token it is written with (normal, none or spell-out).
 */
public class SpeakValue extends SegmentContainer<BinaryNode> {
    private SpeakValue() {
    }

    public SpeakValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.SpeakValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new SpeakValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
