package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The rotation property of a style node, kept under its kind: the first token it is written with.
 */
public class RotationEntry extends SegmentContainer<RotationSetting> {
    private RotationEntry() {
    }

    public RotationEntry(RotationSetting content) {
        super(ListKind.Rotation, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static RotationEntry createDefault() {
        return new RotationEntry(new RotationSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new RotationEntry();
    }

    @Override
    public RotationSetting buildContent(IGenericList<Token3> tokens) {
        return new RotationSetting(tokens.get_Item(0));
    }
}
