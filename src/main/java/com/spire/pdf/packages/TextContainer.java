package com.spire.pdf.packages;

/**
 * What owns a run of text fragments: the text they are cut from.
 */
public interface TextContainer {
    String getText();
}
