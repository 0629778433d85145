package com.spire.pdf.packages;

/**
 * The built-in encoding of a simple font, where the font names no base encoding: it holds no
 * names of its own, only those the font program gives it, and text in it keeps its raw codes.
 */
public class GlyphNameTable3 extends EncodingMap4 {
}
