package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-iteration-count property of a style sheet's declaration (between
 * animation-fill-mode and animation-name, {@link ShapeCollection}): kept, as the other animation parts
 * are, as the token it is written with (a number or infinite).
 */
public class AnimationIterationCountValue extends SegmentContainer<BinaryNode> {
    private AnimationIterationCountValue() {
    }

    public AnimationIterationCountValue(BinaryNode content) {
        super(ListKind.AnimationIterationCountValueKind, content);
    }

    public AnimationIterationCountValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AnimationIterationCountValueKind, token, tokens);
    }

    public static AnimationIterationCountValue createDefault() {
        return new AnimationIterationCountValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new AnimationIterationCountValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
