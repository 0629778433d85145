package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The pattern property of a style node, kept under its kind: the first token it is written with.
 */
public class PatternEntry extends SegmentContainer<PatternSetting> {
    private PatternEntry() {
    }

    public PatternEntry(PatternSetting content) {
        super(ListKind.Pattern, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static PatternEntry createEmpty10() {
        return new PatternEntry(new PatternSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new PatternEntry();
    }

    @Override
    public PatternSetting buildContent(IGenericList<Token3> tokens) {
        return new PatternSetting(tokens.get_Item(0));
    }
}
