package com.spire.pdf.packages;

/**
 * The style of the page a saved page graphics state belongs to.
 */
public class PageStyle {
}
