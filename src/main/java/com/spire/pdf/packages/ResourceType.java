package com.spire.pdf.packages;

/**
 * The kind of a page resource looked up or written out: a colour space, an image, or an image kept in its encoded form.
 */
public enum ResourceType {
    COLOR_SPACE,
    IMAGE,
    ENCODED_IMAGE
}
