package com.spire.pdf.packages;

/**
 * The slant of a font face, as a style sheet names it.
 */
public enum FontStyleKind {
    Normal, Italic, Oblique
}
