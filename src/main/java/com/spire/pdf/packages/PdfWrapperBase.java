/*
 * Abstract generic base that only forwards AnnotationSettings or ByteBuffer3 to the matching
 * TwoPartBase constructor.
 */
package com.spire.pdf.packages;

public abstract class PdfWrapperBase<T extends AbstractSlot> extends TwoPartBase<T> {
	public PdfWrapperBase(AnnotationSettings settings) {
		super(settings);
	}

	public PdfWrapperBase(ByteBuffer3 buffer) {
		super(buffer);
	}
}
