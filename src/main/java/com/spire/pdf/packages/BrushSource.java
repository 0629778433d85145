package com.spire.pdf.packages;

/**
 * A transform of a colour, as a paint's colours are adjusted before drawing (a
 * tint toward white, a shade toward black).
 */
public interface BrushSource {

    Color3 transform(Color3 color);
}
