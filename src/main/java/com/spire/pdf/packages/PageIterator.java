/*
 * Steps through a page collection in IEnumerator style: hasNext advances and then tests, next
 * returns the current page, and reset goes back to before the first page.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.exporting.xps.schema.LinkTarget;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.ArrayList;

/**
 * 页面迭代器
 */
public class PageIterator implements IEnumerator {

	private ArrayList<PdfPageBase> pages;
	/*
	 * 索引需要从-1开始
	 * 因为需要先调用hasNext方法
	 */
	private int index = -1;
	
	public PageIterator(PdfPageCollection pages) {
		// A null collection throws NullPointerException at construction, not on first use.
		if (pages == null) {
			throw new NullPointerException(ErrorMessages.decodeString(""));
		}
		this.pages = pages.getAllPages();
	}

	@Override
	public boolean hasNext() {
		// hasNext moves the cursor itself, so two calls skip a page. With three pages the fourth
		// call sets index to 3 and returns false.
		index++;
		return (index < pages.size());
	}

	@Override
	public Object next() {
		// next is valid only after hasNext returned true; before any hasNext the index is -1 and
		// this throws.
		if ((index < 0) || (index >= pages.size())) {
			throw new java.lang.IllegalStateException(LinkTarget.decodeString(""));
		}
		return pages.get(index);
	}

	@Override
	public void remove() {

	}

	@Override
	public void reset() {
		index = -1;
	}

}
