package com.spire.pdf.packages;

/**
 * The flow property of a style node, kept under its kind; the default is normal.
 */
public class FlowEntry extends ListBase<FlowKind> {
    private FlowEntry() {
    }

    public FlowEntry(FlowKind value) {
        super(ListKind.Flow, value);
    }

    public static FlowEntry createDefault() {
        return new FlowEntry(FlowKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<FlowKind>> createEmpty() {
        return new FlowEntry();
    }
}
