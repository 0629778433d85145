package com.spire.pdf.packages;

/**
 * An extension block of a GIF file: comments, application data, plain text
 * and graphic control, each writing its own label and sub-blocks. A block
 * notes whether it was changed since it was read.
 */
public abstract class ImageSegment implements ImageItem {

    private boolean modified;

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void markModified(boolean modified) {
        setModified(modified);
    }
}
