package com.spire.pdf.annotations.appearance;

import com.spire.pdf.graphics.PdfTemplate;

/**
 * One state of a check box or radio button: the name of the state and how it looks normally
 * and while it is pressed.
 */
public class PdfAppearanceState {
    private String fieldName;
    private PdfTemplate normalImage;
    private PdfTemplate downImage;

    public PdfAppearanceState(String fieldName) {
        this.fieldName = fieldName;
    }

    /** The name of the state, as the field's /AS and the appearance dictionaries give it. */
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public PdfTemplate getNormalImage() {
        return normalImage;
    }

    public void setNormalImage(PdfTemplate normalImage) {
        this.normalImage = normalImage;
    }

    public PdfTemplate getDownImage() {
        return downImage;
    }

    public void setDownImage(PdfTemplate downImage) {
        this.downImage = downImage;
    }
}
