package com.spire.pdf.packages;

@Experimental
public class ChainedStreamFilter extends BaseStreamFilter {
	public ChainedStreamFilter(ParserInput context, ReverseLookupTable2 info) {
		super(context, info);
	}
	@Override
	public ContentGroup decodeStream(SizeVector size, ElementSource pdfStream) {
		if (pdfStream.isEmbedded()) {
			ChunkedDataReader reader = new ChunkedDataReader(getContext());
			byte[] buffer = reader.extractData();
			if (buffer != null) {
				ElementSink chained = decodeFromBytes(buffer, info);
				return chained.decodeStream(size, pdfStream);
			}
		}
		return super.decodeStream(size, pdfStream);
	}
	@Override
	public ContentGroup decodeRaw(SizeVector size, ElementSource pdfStream) {
		ContentStreamParser2 parser = new ContentStreamParser2(getContext(), info);
		return parser.parseWith(size, pdfStream.getSource());
	}
}
