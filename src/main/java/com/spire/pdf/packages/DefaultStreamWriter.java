/*
 * Preconfigures CompositeBase with flags false and true and a FilterStage built on a new
 * GlyphNameTable.
 */
package com.spire.pdf.packages;

public class DefaultStreamWriter extends CompositeBase {
	public DefaultStreamWriter() {
		super(false, true, new FilterStage(new GlyphNameTable()));
	}
}
