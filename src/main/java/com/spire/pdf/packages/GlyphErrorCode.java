package com.spire.pdf.packages;

/**
 * Why a glyph of a font holds no outline: none went wrong, or its data could not be parsed.
 */
public enum GlyphErrorCode {
    NONE,
    PARSE_FAILED
}
