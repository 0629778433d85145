package com.spire.pdf.packages;

/**
 * An extension block of a GIF file: comments, application data, plain text
 * and graphic control, each writing its own label and sub-blocks.
 */
public abstract class ImageSegment extends ImageItem {
}
