package com.spire.pdf.packages;

/**
 * The state a page is drawn in, as the kinds of drawing state extend it.
 */
public abstract class StateBase {
}
