package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background attachment of a style node, kept under the marker kind; scroll is the default.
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
        return new MarkerSpec(MarkerKind.Scroll);
    }

    @Override
    public SegmentContainer<ItemWrapper<MarkerKind>> createEmpty() {
        return new MarkerSpec();
    }
}
