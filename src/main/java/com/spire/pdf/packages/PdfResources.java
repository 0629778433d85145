package com.spire.pdf.packages;

/**
 * What the images of a page are drawn from: whether its images are read in text mode. The node an image is drawn as is built from the
 * image's own data, each time it is asked for, since the caller applies the image's filters to it.
 */
public class PdfResources {
    private final boolean inTextMode;

    /** The options are those the page is read with; the images' own data gives their nodes. */
    public PdfResources(FilterOptions options, boolean inTextMode) {
        this.inTextMode = inTextMode;
    }

    /** The node the image is drawn as, for the element the given lookup table describes. */
    public PdfContentNode getNode(PdfImage2 image, ReverseLookupTable2 info) {
        return image.createRenderer(inTextMode);
    }
}
