package com.spire.pdf.packages;

/**
 * How wide or narrow the faces of a font family are drawn, from ultra-condensed to ultra-expanded.
 */
public enum FontStretch {
    UltraCondensed, ExtraCondensed, Condensed, SemiCondensed, Normal, SemiExpanded, Expanded, ExtraExpanded, UltraExpanded
}
