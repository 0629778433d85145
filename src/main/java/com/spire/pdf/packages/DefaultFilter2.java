/*
 * PssSignature preset built over a new GlyphNameTable, with null as the second argument.
 */
package com.spire.pdf.packages;

public class DefaultFilter2 extends PssSignature {
    public DefaultFilter2() {
        super(new GlyphNameTable(), null);
    }
}
