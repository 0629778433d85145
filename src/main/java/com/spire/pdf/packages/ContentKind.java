package com.spire.pdf.packages;

/**
 * The kinds of content and the attributes an image codec is asked about: what
 * a page element draws, and the fields of an encoded image.
 */
public enum ContentKind {
    TEXT,
    IMAGE,
    PATH,
    SHADING,
    FINISH,
    DEFLATE_SETTING,
    BITS_PER_COMPONENT,
    COLOR_TYPE,
    WIDTH,
    HEIGHT,
    HORIZONTAL_RESOLUTION,
    VERTICAL_RESOLUTION,
    FILTER_SPEC,
    ORIGIN,
    BINARY_DATA,
    SIZE,
    PASSTHROUGH,
    TITLE,
    LABEL
}
