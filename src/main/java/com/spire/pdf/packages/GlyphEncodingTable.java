package com.spire.pdf.packages;

/**
 * One of the standard encodings the code table registry fills from its resource (the codes of
 * its left column): the glyph name of each character code it lists.
 */
public class GlyphEncodingTable extends EncodingMap4 {

    public GlyphEncodingTable() {
        super();
    }
}
