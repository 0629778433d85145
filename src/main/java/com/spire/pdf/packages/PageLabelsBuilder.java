package com.spire.pdf.packages;

/**
 * The page labels property of a style node, kept under its kind; the default is normal.
 */
public class PageLabelsBuilder extends ListBase<PageLabels> {
    private PageLabelsBuilder() {
    }

    public PageLabelsBuilder(PageLabels value) {
        super(ListKind.PAGE_LABELS, value);
    }

    public static PageLabelsBuilder createNormal() {
        return new PageLabelsBuilder(PageLabels.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PageLabels>> createEmpty() {
        return new PageLabelsBuilder();
    }
}
