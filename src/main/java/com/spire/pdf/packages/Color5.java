package com.spire.pdf.packages;

/**
 * The kind of pixel of the images the bitmap writer takes: 32-bit ARGB values. It marks the
 * image type and holds no member.
 */
public interface Color5 {
}
