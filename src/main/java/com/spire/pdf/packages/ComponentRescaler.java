package com.spire.pdf.packages;

/** Rescales the decoded samples of an image's components, given per component, row and column. */
public interface ComponentRescaler {
    void rescale(byte[][][] componentData);
}
