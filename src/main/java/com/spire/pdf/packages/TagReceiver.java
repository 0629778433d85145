package com.spire.pdf.packages;

/**
 * A TIFF strip decoder that needs the tags of the image file directory it decodes:
 * the page loader hands them over once it has read them.
 */
public interface TagReceiver {
    void setTags(ExifTag[] tags);
}
