package com.spire.pdf.packages;

/**
 * What owns a run of text fragments: the text they are cut from, and the style they are
 * measured in.
 */
public interface TextContainer {
    String getText();

    /** The height of a piece of the text set in the container's style. */
    double measure(String text);
}
