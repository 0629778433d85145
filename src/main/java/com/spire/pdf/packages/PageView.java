package com.spire.pdf.packages;

import org.w3c.dom.Node;

/**
 * The metadata of a TIFF page that a reader hands out and a writer takes back: the page's frame,
 * whose directory (byte order, tags) the writer starts from. It has no metadata format of its own,
 * so it gives no node tree and takes none.
 */
public class PageView extends ElementBase {
    private final PdfPageBuilder pageFrame;

    private PageView(PdfPageBuilder pageFrame) {
        super();
        this.pageFrame = pageFrame;
    }

    /** The metadata of the document's page at the index. */
    public PageView(ElementGroup document, int pageIndex) {
        this(document.getPages()[pageIndex]);
    }

    /** Default metadata for writing: an empty frame with a new directory. */
    public static PageView create() {
        return new PageView(new PdfPageBuilder(new TiffDirectory(), 0, 0));
    }

    public PdfPageBuilder getPageFrame() {
        return this.pageFrame;
    }

    public TiffDirectory getDirectory() {
        return this.pageFrame.getDocument();
    }

    @Override
    public void prepare() {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public Node createNode(String namespace) {
        throw new IllegalArgumentException("no metadata format " + namespace);
    }

    @Override
    public void populate(String namespace, Node node) throws XmlParseException {
        throw new XmlParseException("no metadata format " + namespace, node);
    }
}
