package com.spire.pdf.packages;

/**
 * The forms an image can be saved in.
 */
public enum ImageSaveFormat {
    ALPHA
}
