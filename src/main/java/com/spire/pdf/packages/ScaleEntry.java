package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The scale property of a style node, kept under its kind: the first token it is written with.
 */
public class ScaleEntry extends SegmentContainer<ScaleSetting> {
    private ScaleEntry() {
    }

    public ScaleEntry(ScaleSetting content) {
        super(ListKind.Scale, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static ScaleEntry createDefault() {
        return new ScaleEntry(new ScaleSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ScaleEntry();
    }

    @Override
    public ScaleSetting buildContent(IGenericList<Token3> tokens) {
        return new ScaleSetting(tokens.get_Item(0));
    }
}
