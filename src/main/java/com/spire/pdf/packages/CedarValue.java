package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-direction property of a style sheet's declaration (its case stands between
 * animation-delay, {@link ElementSequence3}, and animation-duration, {@link ArrayValue}): kept, as
 * those are, as the token it is written with (normal, reverse, alternate or alternate-reverse).
 */
public class CedarValue extends SegmentContainer<BinaryNode> {
    private CedarValue() {
    }

    public CedarValue(BinaryNode content) {
        super(ListKind.CedarValueKind, content);
    }

    public CedarValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.CedarValueKind, token, tokens);
    }

    public static CedarValue createDefault() {
        return new CedarValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new CedarValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
