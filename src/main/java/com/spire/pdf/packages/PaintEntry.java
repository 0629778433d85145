package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The paint property of a style node, kept under its kind: the first token it is written with.
 */
public class PaintEntry extends SegmentContainer<PaintSetting> {
    private PaintEntry() {
    }

    public PaintEntry(PaintSetting content) {
        super(ListKind.Paint, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static PaintEntry createDefault() {
        return new PaintEntry(new PaintSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new PaintEntry();
    }

    @Override
    public PaintSetting buildContent(IGenericList<Token3> tokens) {
        return new PaintSetting(tokens.get_Item(0));
    }
}
