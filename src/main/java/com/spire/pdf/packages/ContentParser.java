/*
 * Decodes the parser's content bytes through a stream filter at level 1 with flags 1, sized to the
 * filter context's dimensions. If the filter's error table sets flag B, a title is recorded on the
 * shared context. The resulting node always gets a translation set to the decoded width and
 * height.
 */
package com.spire.pdf.packages;

@Experimental
public class ContentParser extends BaseContentParser
{
	private DocumentContext3 errors;
	private int offset;

	public ContentParser(byte[] content, int offset, DocumentContext3 errors)
	{
		super(content);
		this.errors = errors;
		this.offset = offset;
	}

	@Override
	public PdfContentNode decode()
	{
		FilterOptions options = new FilterOptions();
		options.setLevel(1);
		options.setFlags(1);

		// This local variable shadows the field, so the shared context is reached through
		// this.errors below.
		ReverseLookupTable2 errors = new ReverseLookupTable2();
		BaseStreamFilter parser = BaseStreamFilter.create(getData(), errors);
		PdfContentNode parent = parser.decodeStream(parser.getContext().getDimensions(), options);
		if (errors.isFlagB())
		{
			this.errors.setTitle(Labels.decodeString(""));
		}
		if (parent.getExtraData() == null)
		{
			// Creates the extra data when it is missing, so that the translation call never runs
			// on null.
			parent.setExtraData(new AffineMatrix8());
		}
		parent.getExtraData().setTranslation(parser.getContext().getDimensions().getWidth(), parser.getContext().getDimensions().getHeight(), 1);
		return parent;
	}
}
