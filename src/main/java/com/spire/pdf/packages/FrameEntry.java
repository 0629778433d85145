package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The frame property of a style node, kept under its kind: the first token it is written with,
 * read as the brush the frame is painted with.
 */
public class FrameEntry extends SegmentContainer<BrushSetting> {
    private FrameEntry() {
    }

    public FrameEntry(BrushSetting content) {
        super(ListKind.Frame, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static FrameEntry createDefault() {
        return new FrameEntry(new BrushSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new FrameEntry();
    }

    @Override
    public BrushSetting buildContent(IGenericList<Token3> tokens) {
        return new BrushSetting(tokens.get_Item(0));
    }
}
