package com.spire.pdf.widget;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;

/**
 * One widget of a check box or radio button field read from a document: the field it belongs
 * to, its place among the field's widgets, and its own dictionary.
 */
public class PdfStateWidgetItem {
    private final PdfStyledFieldWidget widget;
    private final int index;
    private final PdfDictionary5 dictionary;

    public PdfStateWidgetItem(PdfStyledFieldWidget widget, int index, PdfDictionary5 dictionary) {
        this.widget = widget;
        this.index = index;
        this.dictionary = dictionary;
    }

    public PdfStyledFieldWidget getStyledWidget() {
        return widget;
    }

    /** The widget's dictionary. */
    public PdfDictionary5 getFieldDictionary() {
        return dictionary;
    }

    /** The document the widget is read from. */
    public PdfDocumentWriter2 getContext() {
        return widget.getDocument3();
    }

    /** The page the widget is on: the field's page while the field looks at this widget. */
    public PdfPageBase getPage() {
        int oldIndex = widget.getIndex();
        widget.setIndex(index);
        boolean refreshNeeded = widget.isRefreshNeeded();
        widget.setRefreshNeeded(true);
        PdfPageBase page = widget.getPage();
        widget.setRefreshNeeded(refreshNeeded);
        widget.setIndex(oldIndex);
        return page;
    }

    /** The widget's /Rect. */
    public RectF getBounds() {
        PdfObject3 rect = PdfDocumentWriter2.resolve(dictionary.get("Rect"));
        return rect instanceof PdfArray2 ? PdfRectangle2.toRectF(((PdfArray2) rect).toRect()) : new RectF();
    }
}
