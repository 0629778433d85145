package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The nav-down property of a style sheet's declaration (the first of the five nav cases that
 * ImageParameters reads, nav-index {@link SamplePolicy}, nav-right {@link TaggedListNode} and nav-up
 * {@link ShapeCollection5} among them, before object-fit, object-position and opacity,
 * {@link ShadingFunction}): kept as the token it is written with (auto or the target's id).
 */
public class NavDownValue extends SegmentContainer<BinaryNode> {
    private NavDownValue() {
    }

    public NavDownValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.NavDownValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new NavDownValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
