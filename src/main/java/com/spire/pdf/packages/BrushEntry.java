package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The brush property of a style node, kept under its kind: the first token it is written with.
 */
public class BrushEntry extends SegmentContainer<BrushSetting> {
    private BrushEntry() {
    }

    public BrushEntry(BrushSetting content) {
        super(ListKind.Brush, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static BrushEntry empty() {
        return new BrushEntry(new BrushSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BrushEntry();
    }

    @Override
    public BrushSetting buildContent(IGenericList<Token3> tokens) {
        return new BrushSetting(tokens.get_Item(0));
    }
}
