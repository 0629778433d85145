package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-fill-mode property of a style sheet's declaration (its case follows
 * animation-duration, {@link ArrayValue}): kept, as the other animation parts are, as the token it is
 * written with (none, forwards, backwards or both).
 */
public class DaisyValue extends SegmentContainer<BinaryNode> {
    private DaisyValue() {
    }

    public DaisyValue(BinaryNode content) {
        super(ListKind.DaisyValueKind, content);
    }

    public DaisyValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.DaisyValueKind, token, tokens);
    }

    public static DaisyValue createDefault() {
        return new DaisyValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new DaisyValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
