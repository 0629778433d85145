package com.spire.pdf.packages;

/**
 * A list of content elements (paths, images, nested containers) of a page's content, in drawing
 * order: a page's content (ClipHandler) or a content group (PdfContentNode), whose items are read
 * alike by position (the element view).
 */
public interface ElementContainer extends ElementView {
}
