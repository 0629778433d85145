/*
 * Holds the font entries the content parser reads, set through one setter per field. Each setter
 * stores its value as given and replaces any earlier one, with no checks.
 */
package com.spire.pdf.packages;

/**
 * The font entries that {@link PdfContentParser2#parseFontDictionary} reads:
 * three numbers, a shortcut code, two bounds and two content readers.
 */
public class FontDictionary {

    /**
     * Until their setters run, the numbers and the shortcut code stay 0, and the bounds and the
     * content readers stay null.
     */
    private double firstNumber;
    private double secondNumber;
    private double thirdNumber;
    private int shortcutCode;
    private DimensionMeasure primaryBounds;
    private DimensionMeasure secondaryBounds;
    private LayoutNode2 primaryContent;
    private LayoutNode2 secondaryContent;

    public void setFirstNumber(double value) {
        this.firstNumber = value;
    }

    public void setSecondNumber(double value) {
        this.secondNumber = value;
    }

    public void setThirdNumber(double value) {
        this.thirdNumber = value;
    }

    public void setShortcutCode(int value) {
        this.shortcutCode = value;
    }

    public void setPrimaryBounds(DimensionMeasure value) {
        this.primaryBounds = value;
    }

    public void setSecondaryBounds(DimensionMeasure value) {
        this.secondaryBounds = value;
    }

    public void setPrimaryContent(LayoutNode2 value) {
        this.primaryContent = value;
    }

    public void setSecondaryContent(LayoutNode2 value) {
        this.secondaryContent = value;
    }
}
