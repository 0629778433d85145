package com.spire.pdf.exporting.xps.schema;

/** A PageContent element of an XPS fixed document: the path of one FixedPage part. */
public class PageContent {

    public String Source;
}
