/*
 * Builds a dictionary typed Border and keeps the border style and width both in fields and in that
 * dictionary, which getElement returns to callers.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 Border Dictionary
 */
public class PdfBorder implements IPdfWrapper {
    private PdfDictionary5 dictionary;
    private PdfBorderStyle borderStyle;
    private float width;

    /**
     * Inits the instance, setting .Solid style as a default.
     */
    public PdfBorder() {
        // The starting width of 1 lives only in the field; the dictionary gets a width entry on
        // the first setWidth call.
        width = 1f;
        borderStyle = PdfBorderStyle.Solid;

        dictionary = new PdfDictionary5();
        dictionary.setProperty("Type", new PdfName("Border"));
        dictionary.setName("", styleToName(borderStyle));
    }

    /**
     * Solid and any style without its own case take the default branch.
     */
    private String styleToName(PdfBorderStyle style) {
        String name = "";
        switch (style) {
            case Inset:
                name = "";
                break;
            default:
                name = "";
                break;
            case Underline:
                name = "";
                break;
            case Beveled:
                name = "";
                break;
            case Dashed:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Gets/sets border Style. Default: .Solid.
     */
    public PdfBorderStyle getBorderStyle() {
        return this.borderStyle;
    }

    /**
     * Updates the field before the dictionary so both hold the same style; getStyle and setStyle
     * are plain aliases of this pair.
     */
    public void setBorderStyle(PdfBorderStyle value) {
        this.borderStyle = value;
        this.dictionary.setName("", styleToName(this.borderStyle));
    }

    public PdfBorderStyle getStyle() {
        return getBorderStyle();
    }

    public void setStyle(PdfBorderStyle value) {
        setBorderStyle(value);
    }

    /**
     * Gets/sets border width. Default is 1.0f.
     */
    public float getWidth() {
        return this.width;
    }

    public void setWidth(float value) {
        this.width = value;
        this.dictionary.setNumber("", width);
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }
}
