package com.spire.pdf.packages;

/**
 * An enhanced metafile record whose body is an extent: the width and height of the window or of
 * the viewport, two 32-bit values (its value's x and y).
 */
public abstract class SizeRecord extends EightByteRecord {
}
