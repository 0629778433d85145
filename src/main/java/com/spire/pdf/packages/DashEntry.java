package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The dash property of a style node, kept under its kind: the first token it is written with.
 */
public class DashEntry extends SegmentContainer<DashSetting> {
    private DashEntry() {
    }

    public DashEntry(DashSetting content) {
        super(ListKind.Dash, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static DashEntry createDefault() {
        return new DashEntry(new DashSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new DashEntry();
    }

    @Override
    public DashSetting buildContent(IGenericList<Token3> tokens) {
        return new DashSetting(tokens.get_Item(0));
    }
}
