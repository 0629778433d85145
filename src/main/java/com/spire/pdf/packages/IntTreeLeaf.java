package com.spire.pdf.packages;

/**
 * A leaf of a tree of integer ranges: the range record and the offsets that follow it.
 */
public class IntTreeLeaf extends PdfCompositeWriter {
	public IntTreeLeaf(AnnotationSettings settings, int index, boolean enabled) {
		super(settings, index, enabled);
	}
}
