/*
 * Stream filter that decodes embedded streams by building a new filter over the extracted bytes,
 * and otherwise uses the base decoding; content groups are parsed by ContentStreamParser2.
 */
package com.spire.pdf.packages;

@Experimental
public class ChainedStreamFilter extends BaseStreamFilter {
	public ChainedStreamFilter(ParserInput context, ReverseLookupTable2 info) {
		super(context, info);
	}
	@Override
	public PdfContentNode decodeStream(SizeVector size, FilterOptions options) {
		if (options.isEmbedded()) {
			ChunkedDataReader reader = new ChunkedDataReader(getContext());
			byte[] buffer = reader.extractData();
			// With no extracted data, decoding falls through to the base filter.
			if (buffer != null) {
				BaseStreamFilter chained = create(buffer, info);
				return chained.decodeStream(size, options);
			}
		}
		return super.decodeStream(size, options);
	}
	@Override
	public PdfContentNode createContentGroup(SizeVector size, FilterOptions options) {
		ContentStreamParser2 parser = new ContentStreamParser2(getContext(), info);
		return parser.process(size, options.getElement());
	}
}
