package com.spire.pdf.packages;

/**
 * The kind of tag a canvas renderer carries for its caller, as the renderer reads it back.
 */
public class CanvasTag {
}
