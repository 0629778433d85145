package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property font-synthesis: which faces missing from a family may be synthesized.
 */
public enum FontSynthesisKind {
    None, Weight, Style, WeightStyle
}
