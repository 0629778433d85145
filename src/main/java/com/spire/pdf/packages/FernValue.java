package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-play-state property of a style sheet's declaration (between animation-name,
 * {@link ShapeCollection}, and animation-timing-function): kept, as the other animation parts are, as
 * the token it is written with (running or paused).
 */
public class FernValue extends SegmentContainer<BinaryNode> {
    private FernValue() {
    }

    public FernValue(BinaryNode content) {
        super(ListKind.FernValueKind, content);
    }

    public FernValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.FernValueKind, token, tokens);
    }

    public static FernValue createDefault() {
        return new FernValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new FernValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
