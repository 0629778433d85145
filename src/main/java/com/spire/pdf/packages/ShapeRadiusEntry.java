package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The shape radius property of a style node, kept under its kind: the first token it is written with.
 */
public class ShapeRadiusEntry extends SegmentContainer<BrushSetting> {
    private ShapeRadiusEntry() {
    }

    public ShapeRadiusEntry(BrushSetting content) {
        super(ListKind.ShapeRadius, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static ShapeRadiusEntry createDefault() {
        return new ShapeRadiusEntry(new BrushSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ShapeRadiusEntry();
    }

    @Override
    public BrushSetting buildContent(IGenericList<Token3> tokens) {
        return new BrushSetting(tokens.get_Item(0));
    }
}
