package com.spire.pdf.packages;

/**
 * The compression an image is stored with: Flate, DCT, JPEG, run-length, none,
 * or one of the compressions that code the decoded samples again (COMPRESSED
 * and COMPRESSED_ALT).
 */
public enum ImageCompressionKind {
    FLATE, DCT, COMPRESSED, COMPRESSED_ALT, JPEG, None, RUN_LENGTH
}
