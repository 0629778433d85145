package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The unit property of a style node, kept under its kind; the default is UnitKind.Default.
 */
public class UnitEntry extends ListBase<UnitKind> {
    private UnitEntry() {
    }

    public UnitEntry(UnitKind value) {
        super(ListKind.Unit, value);
    }

    public static UnitEntry createDefault() {
        return new UnitEntry(UnitKind.Default);
    }

    @Override
    public SegmentContainer<ItemWrapper<UnitKind>> createEmpty() {
        return new UnitEntry();
    }
}
