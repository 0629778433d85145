package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line width property of a style node, kept under its kind: the first token it is written with; zero where a node gives none.
 */
public class LineWidthEntry extends SegmentContainer<LineWidthSetting> {
    private LineWidthEntry() {
    }

    public LineWidthEntry(LineWidthSetting content) {
        super(ListKind.LineWidth, content);
    }

    public static LineWidthEntry createDefault() {
        return new LineWidthEntry(new LineWidthSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new LineWidthEntry();
    }

    @Override
    public LineWidthSetting buildContent(IGenericList<Token3> tokens) {
        return new LineWidthSetting(tokens.get_Item(0));
    }
}
