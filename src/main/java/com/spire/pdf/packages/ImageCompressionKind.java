package com.spire.pdf.packages;

/**
 * The compression an image is stored with.
 */
public enum ImageCompressionKind {
    FLATE, DCT
}
