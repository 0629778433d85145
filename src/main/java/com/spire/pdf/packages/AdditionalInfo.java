package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The appearance characteristics of a form field's widget, as its dictionary
 * keeps them: the colour of the widget's background and of its border (none
 * while empty).
 */
public class AdditionalInfo implements IPdfWrapper {
    private final PdfDictionary5 dictionary = new PdfDictionary5();
    private PdfRGBColor backColor = PdfRGBColor.getEmpty();
    private PdfRGBColor borderColor = PdfRGBColor.getEmpty();

    public PdfRGBColor getBackColor() {
        return backColor;
    }

    public void setBackColor(PdfRGBColor value) {
        backColor = value;
        putColor("BG", value);
    }

    public PdfRGBColor getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(PdfRGBColor value) {
        borderColor = value;
        putColor("BC", value);
    }

    /** The colour the widget's border is drawn in. */
    public PdfRGBColor getColor() {
        return getBorderColor();
    }

    public void setColor(PdfRGBColor value) {
        setBorderColor(value);
    }

    private void putColor(String key, PdfRGBColor value) {
        if (value == null || value.isEmpty()) {
            dictionary.remove(key);
        } else {
            dictionary.setProperty(key, value.getRgbComponents());
        }
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }
}
