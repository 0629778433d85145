/*
 * Entry list of PageObjectListItem objects whose data is a slice of the given source. Each item is
 * built with the list's header.
 */
package com.spire.pdf.packages;

public class PageObjectList extends ObjectEntry2<PageObjectListItem> {
	public PageObjectList(AnnotationSettings values, int index, CmapKey document) {

		// The slice begins at index, and its second argument is the int read at index + 4; a null
		// source passes null through to the base.
		super(values == null ? null : values.slice(index, values.readIntAt(index + 4)), CellFlags.PAGE_OBJECT_LIST, document);
		
	}

	public PageObjectList(ByteBuffer3 content, int offset, CmapKey context) {

		super(content == null ? null : content.slice(offset, content.readIntAt(offset + 4)), CellFlags.PAGE_OBJECT_LIST,
				context);
		
	}

	@Override
	public PageObjectListItem createItem(AnnotationSettings models) {
		return new PageObjectListItem(models, getHeader());
	}
}
