package com.spire.pdf.packages;

/**
 * The CSS mix-blend-mode values: how an element's colours blend with what is behind it.
 */
public enum BlendModeKind {
    Normal, Multiply, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, HardLight, SoftLight, Difference, Exclusion, Hue, Saturation, Color, Luminosity
}
