package com.spire.pdf.packages;

/**
 * The source an image's header information is read from.
 */
public class ImageHeaderSource {
}
