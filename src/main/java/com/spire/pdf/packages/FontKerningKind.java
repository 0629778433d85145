package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property font-kerning: whether the kerning of a font is used.
 */
public enum FontKerningKind {
    Auto, Normal, None
}
