package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property font-variant-position: whether subscript or superscript glyphs are used.
 */
public enum FontVariantPositionKind {
    Normal, Sub, Super
}
