package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page-break-inside property of a style sheet's declaration (between page-break-before and
 * pause): the break values (auto or avoid), through their converter; auto by default.
 */
public class PageBreakInsideValue extends ListBase<ListItem> {
    private PageBreakInsideValue() {
    }

    public PageBreakInsideValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PageBreakInsideValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new PageBreakInsideValue();
    }
}
