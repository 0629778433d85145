package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The angle property of a style node, kept under its kind: the first token it is written with.
 */
public class AngleEntry extends SegmentContainer<AngleSetting> {
    private AngleEntry() {
    }

    public AngleEntry(AngleSetting content) {
        super(ListKind.Angle, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static AngleEntry createDefault() {
        return new AngleEntry(new AngleSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AngleEntry();
    }

    @Override
    public AngleSetting buildContent(IGenericList<Token3> tokens) {
        return new AngleSetting(tokens.get_Item(0));
    }
}
