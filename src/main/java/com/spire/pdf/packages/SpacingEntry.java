package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The spacing property of a style node, kept under its kind: the image style its tokens give.
 */
public class SpacingEntry extends SegmentContainer<ImageStyle> {
    private SpacingEntry() {
    }

    public SpacingEntry(ImageStyle content) {
        super(ListKind.Spacing, content);
    }

    public static SpacingEntry createDefault() {
        return new SpacingEntry(ImageStyle.create());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new SpacingEntry();
    }

    @Override
    public ImageStyle buildContent(IGenericList<Token3> tokens) {
        return new ImageStyle(tokens);
    }
}
