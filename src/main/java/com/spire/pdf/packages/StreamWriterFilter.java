package com.spire.pdf.packages;

public final class StreamWriterFilter extends ArrayBase {
    public StreamWriterFilter(){}

    public StreamWriterFilter(ColorInfo color) {
        super(color);
    }

    @Override
    public int getCode() {
        return 513;
    }

	@Override
	public void apply(PdfContentProcessor processor, ContentContext context,
			int length) throws PdfException9 {
        processor.setStrokeKey(segment);
		super.apply(processor, context, length);
	}
}
