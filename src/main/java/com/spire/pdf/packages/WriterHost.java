package com.spire.pdf.packages;

/**
 * What a {@link SeparatedWriter} is made for: the writer keeps its host as its owner and gives
 * it the joined text.
 */
public interface WriterHost {
}
