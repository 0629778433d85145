package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The break-before property of a style sheet's declaration (after break-after,
 * {@link TypedListNode}, whose break values it shares through their converter); auto by default.
 */
public class BreakBeforeValue extends ListBase<ListItem> {
    private BreakBeforeValue() {
    }

    public BreakBeforeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BreakBeforeValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new BreakBeforeValue();
    }
}
