package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-play-state property of a style sheet's declaration (between animation-name,
 * {@link ShapeCollection}, and animation-timing-function): kept, as the other animation parts are, as
 * the token it is written with (running or paused).
 */
public class AnimationPlayStateValue extends SegmentContainer<BinaryNode> {
    private AnimationPlayStateValue() {
    }

    public AnimationPlayStateValue(BinaryNode content) {
        super(ListKind.AnimationPlayStateValueKind, content);
    }

    public AnimationPlayStateValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AnimationPlayStateValueKind, token, tokens);
    }

    public static AnimationPlayStateValue createDefault() {
        return new AnimationPlayStateValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new AnimationPlayStateValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
