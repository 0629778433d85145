package com.spire.pdf;

import android.graphics.PointF;
import android.util.SizeF;

import com.spire.pdf.graphics.PdfTemplate;

/**
 * Content repeated on the pages of a document, such as a header, footer or stamp: a template of
 * its size, drawn at its place on each page (in front of the page's content where it is
 * foreground). A document template uses it for one place on the page (its type).
 */
public class PdfPageTemplateElement {
    private final float x;
    private final float y;
    private final PdfTemplate template;
    private boolean foreground;
    private TemplateType type = TemplateType.None;

    public PdfPageTemplateElement(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.template = new PdfTemplate(new SizeF(width, height));
    }

    public float getWidth() {
        return template.getWidth();
    }

    public float getHeight() {
        return template.getHeight();
    }

    public boolean getForeground() {
        return foreground;
    }

    public TemplateType getType() {
        return type;
    }

    public void setType(TemplateType type) {
        this.type = type;
    }

    /** Draws the element on a layer of a page. */
    public void draw(PdfPageLayer layer, PdfNewDocument document) {
        layer.getGraphics().drawTemplate(template, new PointF(x, y));
    }
}
