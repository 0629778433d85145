package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page-break-after property of a style sheet's declaration (after page): the break values
 * break-after ({@link TypedListNode}) reads, through their converter; auto by default.
 */
public class SapphireValue extends ListBase<ListItem> {
    private SapphireValue() {
    }

    public SapphireValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.SapphireValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new SapphireValue();
    }
}
