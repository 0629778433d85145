package com.spire.pdf.packages;

/**
 * What the page borders' distances are measured from (offsetFrom of the section's page
 * borders): the text, unless set, or the edge of the page.
 */
public enum PageBorderOffset {
    DEFAULT,
    PAGE
}
