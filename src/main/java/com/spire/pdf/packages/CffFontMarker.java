package com.spire.pdf.packages;

/**
 * One of the standard encodings the code table registry fills from its resource:
 * the glyph name of each character code it lists. A font whose base encoding is
 * this table is read through it.
 */
public class CffFontMarker extends EncodingMap4 {

    public CffFontMarker() {
        super();
    }
}
