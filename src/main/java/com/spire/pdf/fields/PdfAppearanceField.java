package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.Callback2;

/**
 * A form field whose look its widget's appearance holds (text boxes and list fields); the
 * appearance is drawn again when the event the field's handler listens to is raised.
 */
public abstract class PdfAppearanceField extends PdfStyledField {

    public PdfAppearanceField() {
    }

    public PdfAppearanceField(PdfPageBase page, String name) {
        super(page, name);
    }

    public PdfAppearance getAppearance() {
        return getWidget().getAppearance();
    }

    /**
     * Draws the field's look into the given template, its widget's normal appearance. Subclasses
     * extend this under one of its three names; each hands on to the next.
     */
    public void draw(PdfTemplate template) {
        drawInto(template);
    }

    public void drawInto(PdfTemplate template) {
        drawAppearance(template);
    }

    /** The look every such field shares: none beyond what each kind of field draws. */
    public void drawAppearance(PdfTemplate template) {
    }

    /** Draws the field's appearance again. */
    public static void dispatch(PdfAppearanceField field, Object sender, Callback2 args) {
        field.draw(field.getAppearance().getNormal());
    }
}
