package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property font-variant-numeric: which glyphs are used for numbers.
 */
public enum FontVariantNumericKind {
    Normal, LiningNums, OldstyleNums, ProportionalNums, TabularNums, DiagonalFractions, StackedFractions, Ordinal, SlashedZero
}
