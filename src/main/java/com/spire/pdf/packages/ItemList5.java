/*
 * Keeps an ordered list of ContentOperator2 items that callers add to, clear, index from 1 and
 * iterate. getText joins the text of the items in insertion order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class ItemList5 implements IEnumerable {
	/**
	 * The list is created with the object and never replaced, so it is never null after
	 * construction even though count checks for null.
	 */
	private List<ContentOperator2> items = new List<ContentOperator2>();

	public void add(ContentOperator2 item) {
		this.items.add(item);
	}

	public int count() {
		return (this.items != null) ? this.items.size() : 0;
	}

	public void clear() {
		this.items.clear();
	}

	// index is 1-based
	public ContentOperator2 get(int index) {
		// The index is 1-based, so with three items, get(1) returns list slot 0, get(3) returns
		// slot 2, and get(0) or get(4) throws.
		if (index > 0 && index <= this.count()) {
			return this.items.get_Item(index - 1);
		} else {
			throw new IndexOutOfBoundsException(NullMessages.decodeString(""));
		}
	}

	public String getText() {
		StringBuilder sb = new StringBuilder();
		Iterator iter = this.iterator();
		while (iter.hasNext()) {
			ContentOperator2 item = (ContentOperator2)iter.next();
			// Each item's text is passed to TextAppender in list order, and nothing is added
			// between items here.
			TextAppender.appendIfNotNull(sb, item.getText());
		}
		return sb.toString();
	}

	@Override
    public IEnumerator iterator() {
		return this.items.iterator();
	}

}
