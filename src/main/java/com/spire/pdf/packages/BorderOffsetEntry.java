package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border offset property of a style node, kept under its kind: the first token it is
 * written with; zero where a node gives none.
 */
public class BorderOffsetEntry extends SegmentContainer<BorderOffsetSetting> {
    private BorderOffsetEntry() {
    }

    public BorderOffsetEntry(BorderOffsetSetting content) {
        super(ListKind.BorderOffset, content);
    }

    public static BorderOffsetEntry createDefault() {
        return new BorderOffsetEntry(new BorderOffsetSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BorderOffsetEntry();
    }

    @Override
    public BorderOffsetSetting buildContent(IGenericList<Token3> tokens) {
        return new BorderOffsetSetting(tokens.get_Item(0));
    }
}
