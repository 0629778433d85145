package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The stroke property of a style node, kept under its kind: the first token it is written with,
 * read as a scale is.
 */
public class StrokeEntry extends SegmentContainer<ScaleSetting> {
    private StrokeEntry() {
    }

    public StrokeEntry(ScaleSetting content) {
        super(ListKind.Stroke, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static StrokeEntry createDefault() {
        return new StrokeEntry(new ScaleSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new StrokeEntry();
    }

    @Override
    public ScaleSetting buildContent(IGenericList<Token3> tokens) {
        return new ScaleSetting(tokens.get_Item(0));
    }
}
