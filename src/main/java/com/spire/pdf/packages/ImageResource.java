package com.spire.pdf.packages;

/**
 * An image that a drawn element declares, by the name its settings give it; a metafile page
 * keeps the images its records hold as these too.
 */
public class ImageResource {
    private String name;
    private BmpImage2 image;

    /** The image a metafile record holds. */
    public void setImage(BmpImage2 image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
