package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The writing-mode entry of a style node, kept under the writing mode kind. Where none is
 * stored the node's direction picks the default: horizontal-tb for horizontal text, vertical-rl
 * for vertical text.
 */
public class WritingModeEntry extends ListBase<WritingModeKind> {
    private WritingModeEntry() {
    }

    public WritingModeEntry(WritingModeKind value) {
        super(ListKind.WritingMode, value);
    }

    public static WritingModeEntry createHorizontal() {
        return new WritingModeEntry(WritingModeKind.HorizontalTb);
    }

    public static WritingModeEntry createVertical() {
        return new WritingModeEntry(WritingModeKind.VerticalRl);
    }

    @Override
    public SegmentContainer<ItemWrapper<WritingModeKind>> createEmpty() {
        return new WritingModeEntry();
    }
}
