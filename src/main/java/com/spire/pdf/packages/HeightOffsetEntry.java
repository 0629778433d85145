package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The height offset property of a style node, kept under its kind: the first token it is written with; zero where a node gives none.
 */
public class HeightOffsetEntry extends SegmentContainer<HeightOffsetSetting> {
    private HeightOffsetEntry() {
    }

    public HeightOffsetEntry(HeightOffsetSetting content) {
        super(ListKind.HeightOffset, content);
    }

    public static HeightOffsetEntry createDefault() {
        return new HeightOffsetEntry(new HeightOffsetSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new HeightOffsetEntry();
    }

    @Override
    public HeightOffsetSetting buildContent(IGenericList<Token3> tokens) {
        return new HeightOffsetSetting(tokens.get_Item(0));
    }
}
