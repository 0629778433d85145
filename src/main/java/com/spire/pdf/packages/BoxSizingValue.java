package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The box-sizing property of a style sheet's declaration (the last box case, before break-after,
 * {@link TypedListNode}): content-box, padding-box or border-box, through {@link BoxSizingConverter};
 * content-box by default.
 */
public class BoxSizingValue extends ListBase<BoxSizing> {
    private BoxSizingValue() {
    }

    public BoxSizingValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BoxSizingValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<BoxSizing>> createEmpty() {
        return new BoxSizingValue();
    }
}
