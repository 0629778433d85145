/*
 * Wraps a PageTree and turns each of its entries into a SignatureValidator that shares one
 * ImageFactory; the one-argument constructor uses a new DefaultImageFactory.
 */
package com.spire.pdf.packages;

public class DocumentPageWrapper
{
	private ImageFactory pageFactory;
	private PageTree document;

	public DocumentPageWrapper(PageTree doc)
	{
		this(doc, new DefaultImageFactory());
	}
	public DocumentPageWrapper(PageTree doc, ImageFactory factory)
	{
		pageFactory = factory;
		document = doc;
	}
	public PageTree getDocument()
	{
		return document;
	}
	public SignatureValidator[] getPageWrappers()
	{
		// Each call builds a new array and new wrappers, one per entry and in entry order, so
		// callers never share results.
		PageEntry[] requestedRoot = document.getEntries();
		SignatureValidator[] overlayPageViews = new SignatureValidator[requestedRoot.length];
		for (int i = 0; i != overlayPageViews.length; i++)
		{
			overlayPageViews[i] = new SignatureValidator(pageFactory, requestedRoot[i]);
		}
		return overlayPageViews;
	}
}
