package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property image-rendering: how an image is scaled.
 */
public enum ImageRenderingKind {
    Auto, CrispEdges, Pixelated
}
