package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line spacing property of a style node, kept under its kind: the first token it is written with; zero where a node gives none.
 */
public class LineSpacingEntry extends SegmentContainer<LineSpacingSetting> {
    private LineSpacingEntry() {
    }

    public LineSpacingEntry(LineSpacingSetting content) {
        super(ListKind.LineSpacing, content);
    }

    public LineSpacingEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.LineSpacing, token, tokens);
    }

    public static LineSpacingEntry createDefault() {
        return new LineSpacingEntry(new LineSpacingSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new LineSpacingEntry();
    }

    @Override
    public LineSpacingSetting buildContent(IGenericList<Token3> tokens) {
        return new LineSpacingSetting(tokens.get_Item(0));
    }
}
