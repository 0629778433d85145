package com.spire.pdf.packages;

/**
 * A font table that a {@link PageObjectFactory} makes over its data: the bytes of the table,
 * read through the accessors every table has.
 */
public class PageObjectRecord extends BaseFilter {

    public PageObjectRecord(PageContext header, AnnotationSettings data, Object marker) {
        super(header, data);
    }
}
