package com.spire.pdf.packages;

/**
 * The metadata an image codec reads from an image file, where its format carries any; codecs of
 * formats without metadata give none.
 */
public interface ObjectContainer {
}
