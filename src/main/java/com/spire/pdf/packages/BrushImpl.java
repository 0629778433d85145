package com.spire.pdf.packages;

/**
 * The brush the platform factory makes for its own drawing.
 */
public class BrushImpl extends Brush {
}
