package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-fill-mode property of a style sheet's declaration (its case follows
 * animation-duration, {@link ArrayValue}): kept, as the other animation parts are, as the token it is
 * written with (none, forwards, backwards or both).
 */
public class AnimationFillModeValue extends SegmentContainer<BinaryNode> {
    private AnimationFillModeValue() {
    }

    public AnimationFillModeValue(BinaryNode content) {
        super(ListKind.AnimationFillModeValueKind, content);
    }

    public AnimationFillModeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AnimationFillModeValueKind, token, tokens);
    }

    public static AnimationFillModeValue createDefault() {
        return new AnimationFillModeValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new AnimationFillModeValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
