/*
 * Gives a per-item view of one entry in a styled field widget that holds several items. The widget
 * keeps a current index that picks which item its getters and setBounds act on. Most accessors
 * here save that index, point it at this item's index, read or write, and then put the old index
 * back. Location and size setters rebuild a full RectF2 from the current raw bounds plus the new
 * part, so the other part is kept. Android RectF, PointF and SizeF values are converted to and
 * from RectF2, Point4 and SizeVector at the public methods.
 */
package com.spire.pdf.widget;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

public class PdfFieldWidgetItem {
    private PdfStyledFieldWidget widget;
    /**
     * Position of this item within the widget; it is written into widget.setIndex before each
     * delegated call.
     */
    private int index;
    /**
     * Stored as given and only handed back by getFieldDictionary; no method here reads it.
     */
    private PdfDictionary5 fieldDictionary;

    public PdfFieldWidgetItem(PdfStyledFieldWidget widget, int index, PdfDictionary5 field) {
        this.widget = widget;
        this.index = index;
        this.fieldDictionary = field;
    }

    /**
     * Keeps the current size: reads the raw bounds, which is itself a select-and-restore round
     * trip, then writes both. Example: bounds at (10,20) sized 100x30 moved to (50,60) become
     * (50,60) sized 100x30.
     */
    private void applyLocation(Point4 pt) {
        applyBounds(new RectF2(pt, this.getRawBounds().getSize()));
    }

    /**
     * Keeps the current top-left corner and replaces only the size, through the same bounds write
     * as applyLocation.
     */
    private void applySize(SizeVector sz) {
        applyBounds(new RectF2(this.getRawBounds().getLocation(), sz));
    }

    private SizeVector getRawSize() {
        return this.getRawBounds().getSize();
    }

    private Point4 getRawLocation() {
        return this.getRawBounds().getLocation();
    }

    private void applyBounds(RectF2 newBounds) {
        // select this item on the widget, apply the change, then restore the previous selection
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        this.widget.setBounds(RectF2.toRectF(newBounds));
        // The widget is shared by every item, so leaving it on this index would redirect later
        // calls made through the widget or through other items.
        this.widget.setIndex(oldIndex);
    }

    public PdfStyledFieldWidget getWidget()
    {
        return this.widget;
    }

    /**
     * Returns the dash pattern the widget reports while this item is selected.
     */
    public float[] getFloatValues() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        float[] t = this.widget.getDashPattern();
        this.widget.setIndex(oldIndex);
        return t;
    }

    /**
     * Goes through getStyledWidget, the same object as getWidget, with no index switch, so every
     * item of a widget reports the same document.
     */
    public PdfDocumentWriter2 getContext() {
        return this.getStyledWidget().getDocument3();
    }

    public PdfDictionary5 getFieldDictionary() {
        return fieldDictionary;
    }

    public PdfStringFormat getStringFormat() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        PdfStringFormat format = this.widget.getStringFormat();
        this.widget.setIndex(oldIndex);
        return format;
    }

    public PdfBorderStyle getBorderStyle() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        PdfBorderStyle style = this.widget.getBorderStyle();
        this.widget.setIndex(oldIndex);
        return style;
    }

    public PdfStyledFieldWidget getStyledWidget() {
        return this.widget;
    }

    public PdfBrush getBrush() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        // The brush comes from the widget's shaded brush for this item.
        PdfBrush brush = this.widget.getShadedBrush();
        this.widget.setIndex(oldIndex);
        return brush;
    }

    public PdfPen getPen() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        PdfPen pen = this.widget.getBorderPen();
        this.widget.setIndex(oldIndex);
        return pen;
    }

    public RectF getBounds() {
        return RectF2.toRectF(this.getRawBounds());
    }

    public PointF getLocation() {
        return Point4.toPointF(this.getRawLocation());
    }

    /**
     * Besides selecting this item, the widget's refresh flag is forced to true for the page
     * lookup; the flag and then the index are restored in reverse order of setting.
     */
    public PdfPageBase getPage() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        boolean isChanged = this.widget.isRefreshNeeded();
        this.widget.setRefreshNeeded(true);
        PdfPageBase page = this.widget.getPage();
        this.widget.setRefreshNeeded(isChanged);
        this.widget.setIndex(oldIndex);
        return page;
    }

    public SizeF getSize() {
        return SizeVector.toSizeF(getRawSize());
    }

    public float getBorderWidth() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        float v = this.widget.getBorderWidth();
        this.widget.setIndex(oldIndex);
        return v;
    }

    /**
     * Background brush is read from the widget's getForeBrush, while getForegroundBrush reads
     * getFillBrush.
     */
    public PdfBrush getBackgroundBrush() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        PdfBrush brush = this.widget.getForeBrush();
        this.widget.setIndex(oldIndex);
        return brush;
    }

    public PdfBrush getForegroundBrush() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        PdfBrush brush = this.widget.getFillBrush();
        this.widget.setIndex(oldIndex);
        return brush;
    }

    public void setBounds(RectF bounds) {
        applyBounds(RectF2.fromRectF(bounds));
    }

    public void setLocation(PointF pt) {
        applyLocation(Point4.fromPointF(pt));
    }

    public void setSize(SizeF sz) {
        applySize(SizeVector.fromSizeF(sz));
    }

    public PdfFontBase getFont() {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        PdfFontBase font = this.widget.getFont();
        this.widget.setIndex(oldIndex);
        return font;
    }

    /**
     * Builds a RectF2 from the widget's RectF for this item; getBounds, getLocation, getSize and
     * both geometry setters go through here, so each of them switches the index.
     */
    public RectF2 getRawBounds()
    {
        int oldIndex = this.widget.getIndex();
        this.widget.setIndex(this.index);
        RectF2 bounds = RectF2.fromRectF(this.widget.getBounds());
        this.widget.setIndex(oldIndex);
        return bounds;
    }
}
