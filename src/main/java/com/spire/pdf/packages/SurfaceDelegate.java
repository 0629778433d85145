package com.spire.pdf.packages;

/**
 * What draws the pixels of a bitmap surface that it is set as the delegate of, as a JPEG image
 * is drawn by the decoder of its scans.
 */
public interface SurfaceDelegate extends Renderer {
}
