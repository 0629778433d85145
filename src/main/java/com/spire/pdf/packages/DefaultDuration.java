package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The duration entry of a style node, kept under its kind; the default is normal.
 */
public class DefaultDuration extends ListBase<CssDuration> {
    private DefaultDuration() {
    }

    public DefaultDuration(CssDuration value) {
        super(ListKind.DURATION, value);
    }

    public static DefaultDuration createDefault() {
        return new DefaultDuration(CssDuration.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<CssDuration>> createEmpty() {
        return new DefaultDuration();
    }
}
