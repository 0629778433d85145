package com.spire.pdf.packages;

/** A font that a page or a TrueType font keeps once it is made, to use again: it gives the font dictionary it wrote. */
public interface CachedFont {

    PdfObject3 getFontDictionary();
}
