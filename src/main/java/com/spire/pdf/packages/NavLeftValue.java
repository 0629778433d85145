package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The nav-left property of a style sheet's declaration (between nav-index, {@link SamplePolicy},
 * and nav-right, {@link TaggedListNode}): kept as the token it is written with (auto or the
 * target's id).
 */
public class NavLeftValue extends SegmentContainer<BinaryNode> {
    private NavLeftValue() {
    }

    public NavLeftValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.NavLeftValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new NavLeftValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
