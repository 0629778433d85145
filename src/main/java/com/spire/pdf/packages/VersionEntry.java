package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The version property of a style node, kept under its kind: the first token it is written with.
 */
public class VersionEntry extends SegmentContainer<VersionSetting> {
    private VersionEntry() {
    }

    public VersionEntry(VersionSetting content) {
        super(ListKind.Version, content);
    }

    public static VersionEntry createDefault() {
        return new VersionEntry(new VersionSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new VersionEntry();
    }

    @Override
    public VersionSetting buildContent(IGenericList<Token3> tokens) {
        return new VersionSetting(tokens.get_Item(0));
    }
}
