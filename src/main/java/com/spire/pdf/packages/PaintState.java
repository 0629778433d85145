package com.spire.pdf.packages;

/**
 * The painting state of an area the platform factory is asked for (by its place and size) and
 * hands to the colour-state factories; this platform makes none of its own.
 */
public interface PaintState extends Renderable {
}
