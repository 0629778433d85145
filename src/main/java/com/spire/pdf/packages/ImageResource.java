package com.spire.pdf.packages;

/**
 * An image that a drawn element declares, by the name its settings give it; a metafile page
 * keeps the images its records hold as these too.
 */
public class ImageResource {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
