package com.spire.pdf.packages;

/**
 * The page size property of a style node, kept under its kind; the default is normal.
 */
public class PageSizeEntry extends ListBase<PageSizeKind> {
    private PageSizeEntry() {
    }

    public PageSizeEntry(PageSizeKind value) {
        super(ListKind.PageSize, value);
    }

    public static PageSizeEntry createDefault() {
        return new PageSizeEntry(PageSizeKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PageSizeKind>> createEmpty() {
        return new PageSizeEntry();
    }
}
