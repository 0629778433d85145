package com.spire.pdf.graphics;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.RectF2;

/**
 * What a handler of the event that starts the layout on a page is given: the page and the
 * bounds to lay out in, which it may change, and whether to cancel the layout.
 */
public class BeginPageLayoutEventArgs {
    private final PdfPageBase page;
    private RectF2 bounds;
    private boolean cancel;

    public BeginPageLayoutEventArgs(RectF2 bounds, PdfPageBase page) {
        this.bounds = bounds;
        this.page = page;
    }

    public BeginPageLayoutEventArgs(PdfRectangle2 bounds, PdfPageBase page) {
        this(new RectF2(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()), page);
    }

    public RectF getBounds() {
        return RectF2.toRectF(bounds);
    }

    public void setBounds(RectF value) {
        this.bounds = new RectF2(value.left, value.top, value.width(), value.height());
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean value) {
        this.cancel = value;
    }

    public boolean isCancelled() {
        return cancel;
    }

}
