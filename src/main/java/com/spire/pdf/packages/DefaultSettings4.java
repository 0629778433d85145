/*
 * A PssSignature preset built from a new GlyphNameTable, a null second argument and true.
 */
package com.spire.pdf.packages;

public class DefaultSettings4 extends PssSignature {
	public DefaultSettings4() {
		super(new GlyphNameTable(), null, true);
	}
	
}
