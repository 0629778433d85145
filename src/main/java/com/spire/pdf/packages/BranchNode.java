package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The flex-direction of a flex container, as a flex-flow shorthand or its own entry gives it. */
public class BranchNode extends ListBase<FlexDirection> {

    private BranchNode() {
    }

    public BranchNode(FlexDirection direction) {
        super(ListKind.FLEX_DIRECTION, direction);
    }

    public BranchNode(Token3 head, IGenericList<Token3> tokens) {
        super(ListKind.FLEX_DIRECTION, head, tokens);
    }

    public BranchNode(Token3 head, Token3[] tokens) {
        super(ListKind.FLEX_DIRECTION, head, tokens);
    }

    public static BranchNode createDefault() {
        return new BranchNode(FlexDirection.ROW);
    }

    @Override
    public SegmentContainer<ItemWrapper<FlexDirection>> createEmpty() {
        return new BranchNode();
    }
}
