package com.spire.pdf.packages;

/**
 * The token a canvas gives back when a graphics container begins: handing it to endContainer
 * restores the canvas state as it was when the container began. It tells nothing itself; a
 * canvas that keeps no container state gives none.
 */
public final class GraphicsContainer2 {
}
