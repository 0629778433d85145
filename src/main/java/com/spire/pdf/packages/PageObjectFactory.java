/*
 * Lazily cached source of PageObjectRecord items, built over either AnnotationSettings or a
 * ByteBuffer3 together with a PageContext; each item is made from the source's settings and the
 * given model.
 */
package com.spire.pdf.packages;

public class PageObjectFactory extends LazyCachedSource<PageObjectRecord> {
	public PageObjectFactory(PageContext value, AnnotationSettings parser) {
		
		super(value, parser);
	}

	public PageObjectFactory(PageContext file, ByteBuffer3 value) {

		super(file, value);
	}

	public static PageObjectFactory create(PageContext document, ByteBuffer3 buffer) {
		return new PageObjectFactory(document, buffer);
	}

	@Override
	public PageObjectRecord createItem(AnnotationSettings model) {
		// The third record argument is always null here.
		return new PageObjectRecord(getSettings(), model,null);
	}

}
