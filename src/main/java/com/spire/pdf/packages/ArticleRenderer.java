/*
 * Builds a content group by running a new PageLayoutPart, made from the context and the inherited
 * info, over the size vector and the options' element.
 */
package com.spire.pdf.packages;

@Alias
public class ArticleRenderer extends BaseStreamFilter {
	public ArticleRenderer(ParserInput parserInput, ReverseLookupTable2 aliasTable) {
		super(parserInput, aliasTable);
	}

	@Override
	public PdfContentNode createContentGroup(SizeVector sizeVector, FilterOptions filterOptions) {
		PageLayoutPart pageLayoutPart = new PageLayoutPart(getContext(), info);
		PdfContentNode pl = pageLayoutPart.process(sizeVector, filterOptions.getElement());
		return pl;
	}
}
