package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border property of a style node, kept under its kind: the first token it is written with.
 */
public class BorderEntry extends SegmentContainer<BorderSetting> {
    private BorderEntry() {
    }

    public BorderEntry(BorderSetting content) {
        super(ListKind.Border, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static BorderEntry createDefault() {
        return new BorderEntry(new BorderSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BorderEntry();
    }

    @Override
    public BorderSetting buildContent(IGenericList<Token3> tokens) {
        return new BorderSetting(tokens.get_Item(0));
    }
}
