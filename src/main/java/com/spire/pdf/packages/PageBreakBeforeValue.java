package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page-break-before property of a style sheet's declaration (between page-break-after and
 * page-break-inside): the break values, through their converter; auto by default.
 */
public class PageBreakBeforeValue extends ListBase<ListItem> {
    private PageBreakBeforeValue() {
    }

    public PageBreakBeforeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PageBreakBeforeValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new PageBreakBeforeValue();
    }
}
