package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link ElementSequence3} and {@link ArrayValue}, one of the animation properties. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class AnimationDirectionValue extends SegmentContainer<BinaryNode> {
    private AnimationDirectionValue() {
    }

    public AnimationDirectionValue(BinaryNode value) {
        super(ListKind.AnimationDirectionValueKind, value);
    }

    public AnimationDirectionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AnimationDirectionValueKind, token, tokens);
    }

    public static AnimationDirectionValue createDefault() {
        return new AnimationDirectionValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AnimationDirectionValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
