package com.spire.pdf.packages;

/**
 * The kind of a resource that is saved or asked for: plain bytes, an image, or a standard or other resource.
 */
public enum ResourceKind {
    BINARY,
    Image,
    Standard,
    Other
}
