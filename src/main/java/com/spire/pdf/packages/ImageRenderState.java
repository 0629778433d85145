package com.spire.pdf.packages;

import org.w3c.dom.Node;

/**
 * The metadata of a JPEG image that a reader hands out and a writer takes back: it carries the
 * decoded image block itself, which the writer writes the pixels into. It has no metadata format
 * of its own, so it gives no node tree and takes none.
 */
public class ImageRenderState extends ElementBase {
    private final JpegImage imageBlock;

    public ImageRenderState(JpegImage imageBlock) {
        super();
        this.imageBlock = imageBlock;
    }

    /** The image block the metadata belongs to; null for default metadata made for writing. */
    public JpegImage getImageBlock() {
        return imageBlock;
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
