package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The overflow property of a style node, kept under its kind: the first token it is written with; the empty token where a node gives none.
 */
public class OverflowEntry extends SegmentContainer<OverflowSetting> {
    private OverflowEntry() {
    }

    public OverflowEntry(OverflowSetting content) {
        super(ListKind.Overflow, content);
    }

    public static OverflowEntry createDefault() {
        return new OverflowEntry(new OverflowSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new OverflowEntry();
    }

    @Override
    public OverflowSetting buildContent(IGenericList<Token3> tokens) {
        return new OverflowSetting(tokens.get_Item(0));
    }
}
