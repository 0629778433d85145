package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The timing property of a style node, kept under its kind; the default is TimingKind.Default.
 */
public class TimingEntry extends ListBase<TimingKind> {
    private TimingEntry() {
    }

    public TimingEntry(TimingKind value) {
        super(ListKind.Timing, value);
    }

    public static TimingEntry createDefault() {
        return new TimingEntry(TimingKind.Default);
    }

    @Override
    public SegmentContainer<ItemWrapper<TimingKind>> createEmpty() {
        return new TimingEntry();
    }
}
