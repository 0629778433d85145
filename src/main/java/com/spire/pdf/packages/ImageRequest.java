package com.spire.pdf.packages;

import java.util.List;

/**
 * What an image writer is given to write: the image, or the bare raster of
 * one, with its thumbnails and the metadata that goes with it.
 */
public class ImageRequest {

    private final LayoutElement image;
    private final KeyParams raster;
    private final List<?> thumbnails;
    private final ElementBase metadata;

    public ImageRequest(LayoutElement image, List<?> thumbnails, ElementBase metadata) {
        if (image == null) {
            throw new IllegalArgumentException("image");
        }
        this.image = image;
        this.raster = null;
        this.thumbnails = thumbnails;
        this.metadata = metadata;
    }

    /** Whether this holds a bare raster rather than an image. */
    public boolean isInline() {
        return raster != null;
    }

    public boolean isUnsupported() {
        return isInline();
    }

    public boolean isTransparent() {
        return isInline();
    }

    public LayoutElement getImage() {
        return image;
    }

    public LayoutElement getElement() {
        return image;
    }

    public LayoutElement getContent() {
        return image;
    }

    public KeyParams getParams() {
        return raster;
    }

    public ElementBase getMetadata() {
        return metadata;
    }

    public ElementBase getNode() {
        return metadata;
    }

    public ElementBase getParent() {
        return metadata;
    }

    public ElementBase getContext() {
        return metadata;
    }
}
