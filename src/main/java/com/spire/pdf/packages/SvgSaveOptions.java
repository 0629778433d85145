package com.spire.pdf.packages;

/**
 * How pages are saved as SVG: the writer that takes the document and its images, whether the
 * page keeps its fixed size, and whether the page is drawn as one image.
 */
public class SvgSaveOptions {
    private final ResourceWriter resourceWriter;
    private final boolean fixedPageSize;
    private final boolean renderToImage;

    public SvgSaveOptions(ResourceWriter resourceWriter, boolean fixedPageSize, boolean renderToImage) {
        this.resourceWriter = resourceWriter;
        this.fixedPageSize = fixedPageSize;
        this.renderToImage = renderToImage;
    }

    public ResourceWriter getResourceWriter() {
        return resourceWriter;
    }

    public boolean isFixedPageSize() {
        return fixedPageSize;
    }

    public boolean isRenderToImage() {
        return renderToImage;
    }
}
