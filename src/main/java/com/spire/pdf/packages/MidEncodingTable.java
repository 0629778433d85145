package com.spire.pdf.packages;

/**
 * One of the standard encodings the code table registry fills from its resource (the codes of
 * its first column): the glyph name of each character code it lists.
 */
public class MidEncodingTable extends EncodingMap4 {

    public MidEncodingTable() {
        super();
    }
}
