package com.spire.pdf.packages;

/**
 * The font that owns a laid-out text line: {@link TextLineLayout} keeps it as
 * the line's owner and {@link GlyphLayout#getFontData()} hands it on. Its
 * callers read nothing from it, so it holds no members.
 */
public class FontData {
}
