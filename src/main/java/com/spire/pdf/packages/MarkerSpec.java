package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The marker property of a style node, kept under its kind; the default is normal.
 */
public class MarkerSpec extends ListBase<MarkerKind> {
    private MarkerSpec() {
    }

    public MarkerSpec(MarkerKind value) {
        super(ListKind.MARKER, value);
    }

    public MarkerSpec(Token3 type, IGenericList<Token3> value) {
        super(ListKind.MARKER, type, value);
    }

    public static MarkerSpec createDefault() {
        return new MarkerSpec(MarkerKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<MarkerKind>> createEmpty() {
        return new MarkerSpec();
    }
}
