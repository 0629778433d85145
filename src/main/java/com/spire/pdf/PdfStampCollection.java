/*
 * Keeps an ordered list of page template elements in the list inherited from PdfCollection, with
 * add, insert, lookup and removal, plus iteration through StampIterator.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.packages.ObjectFactory;
import com.spire.pdf.packages.PathFactory;
import com.spire.pdf.packages.StampIterator;
import com.spire.pdf.packages.TypeUtil;

public class PdfStampCollection extends PdfCollection {
    /**
     * Rejects null, then appends the element and returns its index, which is the last position,
     * for example 0 for the first element.
     */
    public int add(PdfPageTemplateElement element) {
        if (element == null) {
            throw new NullPointerException(
                    ObjectFactory.decodeString(""));
        }
        getList().addItem(element);
        return getList().size() - 1;
    }


    /**
     * Builds an element from the given bounds and appends it through add(element), so the same
     * index rules apply.
     */
    public PdfPageTemplateElement add(float x, float y, float width, float height) throws Exception {
        PdfPageTemplateElement templateElement = new PdfPageTemplateElement(x,y,width,height);
        add(templateElement);
        return templateElement;
    }

    public void clear() {
        getList().clear();
    }

    public boolean contains(PdfPageTemplateElement template) {
        if (template == null) {
            throw new NullPointerException(
                    PathFactory.xorDecode(""));
        }
        return getList().contains(template);

    }

    public PdfPageTemplateElement get(int index) {
        return TypeUtil.cast(getList().get_Item(index), PdfPageTemplateElement.class);
    }


    /**
     * Null is rejected before the list is touched, so a failed insert leaves the collection
     * unchanged.
     */
    public void insert(int index, PdfPageTemplateElement template) {
        if (template == null) {
            throw new NullPointerException(
                    ObjectFactory.decodeString(""));
        }
        getList().insertItem(index, template);

    }

    @Override
    public IEnumerator iterator() {
        return new StampIterator(this, this);
    }

    public void remove(PdfPageTemplateElement template) {
        if (template == null) {
            throw new NullPointerException(
                    PathFactory.xorDecode(""));
        }
        getList().removeItem(template);
    }

    /**
     * Removes by position, with no null or range check in this method.
     */
    public void removeAt(int index) {
        getList().removeItem(index);
    }

}
