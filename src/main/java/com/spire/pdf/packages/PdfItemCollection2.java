/*
 * Typed add and get over the base collection's list: addWrapper rejects null, and getWrapper
 * checks the index against getCount before casting through TypeUtil.castTo.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfCollection;

public class PdfItemCollection2 extends PdfCollection {
    public void addWrapper(CollectionItem wrapper){
		if (wrapper == null) {
			throw new NullPointerException(ErrorMessages2.decode(""));
		}
		getList().addItem(wrapper);
    }

    public CollectionItem getWrapper(int index){
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException("index");
		}
		Object obj = getList().get_Item(index);
		return TypeUtil.castTo(obj, CollectionItem.class);
	}
}
