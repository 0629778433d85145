package com.spire.pdf.packages;

/**
 * A group of page content (paths, text runs, images and nested groups) with its transform,
 * clip and resources: the content group under the name the renderers and extractors use.
 */
public class PdfContentNode extends ContentGroup {
}
