package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border width property of a style node: one or two positions along the axes, as the
 * position entries read them (ShapeCollection3); the default position where a node gives none.
 */
public class BorderWidthEntry extends SegmentContainer<AxisPosition> {
    private BorderWidthEntry() {
    }

    public BorderWidthEntry(AxisPosition content) {
        super(ListKind.BorderWidth, content);
    }

    public static BorderWidthEntry createDefault() {
        return new BorderWidthEntry(AxisPosition.createDefault());
    }

    @Override
    public SegmentContainer<AxisPosition> createEmpty() {
        return new BorderWidthEntry();
    }

    @Override
    public AxisPosition buildContent(IGenericList<Token3> tokens) {
        return new AxisPosition(tokens);
    }
}
