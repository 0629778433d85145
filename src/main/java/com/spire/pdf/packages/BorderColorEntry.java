package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border colour property of a style node, kept under its kind: the first token it is written with.
 */
public class BorderColorEntry extends SegmentContainer<BorderColorSetting> {
    private BorderColorEntry() {
    }

    public BorderColorEntry(BorderColorSetting content) {
        super(ListKind.BorderColor, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static BorderColorEntry createDefault() {
        return new BorderColorEntry(new BorderColorSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BorderColorEntry();
    }

    @Override
    public BorderColorSetting buildContent(IGenericList<Token3> tokens) {
        return new BorderColorSetting(tokens.get_Item(0));
    }
}
