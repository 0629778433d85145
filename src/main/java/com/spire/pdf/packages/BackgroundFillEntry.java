package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background fill property of a style node, kept under its kind: the first token it is written with.
 */
public class BackgroundFillEntry extends SegmentContainer<BackgroundFillSetting> {
    private BackgroundFillEntry() {
    }

    public BackgroundFillEntry(BackgroundFillSetting content) {
        super(ListKind.BackgroundFill, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static BackgroundFillEntry createDefault() {
        return new BackgroundFillEntry(new BackgroundFillSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BackgroundFillEntry();
    }

    @Override
    public BackgroundFillSetting buildContent(IGenericList<Token3> tokens) {
        return new BackgroundFillSetting(tokens.get_Item(0));
    }
}
