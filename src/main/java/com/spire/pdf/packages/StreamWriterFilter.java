/*
 * An ArrayBase that reports position 513; on process it first gives its value to the processor as
 * the stroke key, then runs the base processing.
 */
package com.spire.pdf.packages;

public final class StreamWriterFilter extends ArrayBase {
    public StreamWriterFilter(){}

    public StreamWriterFilter(ColorInfo color) {
        super(color);
    }

    @Override
    public int getPosition() {
        return 513;
    }

	@Override
	public void process(PdfContentProcessor processor, ContentContext context,
			int length) throws PdfException9 {
        processor.setStrokeKey(value);
		super.process(processor, context, length);
	}
}
