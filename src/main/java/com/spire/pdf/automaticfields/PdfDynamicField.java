package com.spire.pdf.automaticfields;

import android.graphics.RectF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.TypeUtil;

/**
 * An automatic field whose value depends on the page it is drawn on.
 */
public abstract class PdfDynamicField extends PdfAutomaticField {

    public PdfDynamicField() {
    }

    public PdfDynamicField(PdfFontBase font) {
        super(font);
    }

    public PdfDynamicField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
    }

    public PdfDynamicField(PdfFontBase font, RectF bounds) {
        super(font, PdfRectangle2.fromRectF(bounds));
    }

    /** The canvas's page as a page being made, or null. */
    public PdfNewPage getNewPage(PdfCanvas canvas) {
        return TypeUtil.tryCast(canvas.getPage(), PdfNewPage.class);
    }

    /** The canvas's page as a page read from a document, or null. */
    public PdfPageWidget getPageWidget(PdfCanvas canvas) {
        return TypeUtil.tryCast(canvas.getPage(), PdfPageWidget.class);
    }
}
