package com.spire.pdf.packages;

/**
 * The image formats that detection tells apart.
 */
public enum ImageFormat {
    ENCAPSULATED, BMP, JPEG
}
