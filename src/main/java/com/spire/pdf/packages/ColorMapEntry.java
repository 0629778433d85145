package com.spire.pdf.packages;

/** One entry of an image's colour remapping: the colour to replace and the colour that replaces it. */
public class ColorMapEntry {

    private PdfColor oldColor;

    private PdfColor newColor;

    public void setOldColor(PdfColor oldColor) {
        this.oldColor = oldColor;
    }

    public void setNewColor(PdfColor newColor) {
        this.newColor = newColor;
    }
}
