package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The alignment property of a style node, kept under its kind: the first token it is written with.
 */
public class AlignmentEntry extends SegmentContainer<AlignmentSetting> {
    private AlignmentEntry() {
    }

    public AlignmentEntry(AlignmentSetting content) {
        super(ListKind.Alignment, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static AlignmentEntry createDefault() {
        return new AlignmentEntry(new AlignmentSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AlignmentEntry();
    }

    @Override
    public AlignmentSetting buildContent(IGenericList<Token3> tokens) {
        return new AlignmentSetting(tokens.get_Item(0));
    }
}
