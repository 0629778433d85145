package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The character spacing property of a style node, kept under its kind; the default is normal.
 */
public class CharSpacingEntry extends ListBase<CharSpacingKind> {
    private CharSpacingEntry() {
    }

    public CharSpacingEntry(CharSpacingKind value) {
        super(ListKind.CharSpacing, value);
    }

    public static CharSpacingEntry getDefault() {
        return new CharSpacingEntry(CharSpacingKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<CharSpacingKind>> createEmpty() {
        return new CharSpacingEntry();
    }
}
