package com.spire.pdf.packages;

/** The settings of the pixels that a {@link PixelBlockSource} decodes, as its implementation gives them. */
public interface PixelSettings {
}
