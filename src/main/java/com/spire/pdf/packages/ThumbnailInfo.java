package com.spire.pdf.packages;

/**
 * The thumbnail that an image file carries beside its image; the codecs of formats that carry
 * none give no thumbnail.
 */
public class ThumbnailInfo {
}
