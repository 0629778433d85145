package com.spire.pdf.packages;

/**
 * The mode an image record is drawn in.
 */
public class ImageMode {
}
