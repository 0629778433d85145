package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page-break-after property of a style sheet's declaration (after page): the break values
 * break-after ({@link TypedListNode}) reads, through their converter; auto by default.
 */
public class PageBreakAfterValue extends ListBase<ListItem> {
    private PageBreakAfterValue() {
    }

    public PageBreakAfterValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PageBreakAfterValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new PageBreakAfterValue();
    }
}
