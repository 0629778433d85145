package com.spire.pdf.packages;

public abstract class AbstractStreamFilter extends BaseFilter {
    /**
     * Initializes a new instance of the {@link AbstractStreamFilter} class.
     */
    public AbstractStreamFilter(PageContext context, AnnotationSettings defaultSetting) {
        super(context, defaultSetting);
    }
}
