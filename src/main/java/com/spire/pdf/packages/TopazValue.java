package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page-break-before property of a style sheet's declaration (between page-break-after and
 * page-break-inside): the break values, through their converter; auto by default.
 */
public class TopazValue extends ListBase<ListItem> {
    private TopazValue() {
    }

    public TopazValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TopazValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new TopazValue();
    }
}
