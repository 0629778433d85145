package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page size property of a style node, kept under its kind; the default is normal.
 */
public class PageSizeEntry extends ListBase<PageSizeKind> {
    private PageSizeEntry() {
    }

    public PageSizeEntry(PageSizeKind value) {
        super(ListKind.PageSize, value);
    }

    public PageSizeEntry(Token3 type, IGenericList<Token3> value) {
        super(ListKind.PageSize, type, value);
    }

    public static PageSizeEntry createDefault() {
        return new PageSizeEntry(PageSizeKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PageSizeKind>> createEmpty() {
        return new PageSizeEntry();
    }
}
