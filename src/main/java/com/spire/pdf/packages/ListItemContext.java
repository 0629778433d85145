package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.lists.PdfListItem;

/** A list item together with its page. */
public class ListItemContext {

	private PdfListItem item;
	private PdfPageBase page;

	/* Creates a new list item context for the given item and its page. */
	public ListItemContext(PdfListItem item, PdfPageBase page) {
		this.item = item;
		this.page = page;
	}

	/* Gets the page of this context item. */
	public PdfPageBase getPage() {
		return page;
	}

	/* Gets the list item of this context item. */
	public PdfListItem getItem() {
		return item;
	}

}
