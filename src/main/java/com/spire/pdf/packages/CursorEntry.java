package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The cursor property of a style node, kept under its kind: the first token it is written with.
 */
public class CursorEntry extends SegmentContainer<CursorSetting> {
    private CursorEntry() {
    }

    public CursorEntry(CursorSetting content) {
        super(ListKind.Cursor, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static CursorEntry createDefault() {
        return new CursorEntry(new CursorSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new CursorEntry();
    }

    @Override
    public CursorSetting buildContent(IGenericList<Token3> tokens) {
        return new CursorSetting(tokens.get_Item(0));
    }
}
