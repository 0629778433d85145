/*
 * Stores the text drawing options: a line width that defaults to 1, a text colour that starts as a
 * new PdfColor, and a background path that starts as null. Only accessors are provided.
 */
package com.spire.pdf.packages;

public class PdfTextFormatOptions extends PdfElement2 {
    private float lineWidth=1.0f;
    //文字格式
    private PdfColor textFormat=new PdfColor();
    //背景色刷
    private PdfPath2 backgroundBrush=null;

    /**
     * 线宽
     */
    public void setLineWidth(float value) {
        // The value is stored as given, with no range check.
        this.lineWidth = value;
    }

    /**
     * 背景笔触
     */
    public PdfPath2 getBackgroundBrush() {
        return this.backgroundBrush;
    }

    /**
     * 文字的格式颜色
     */
    public void setTextFormat(PdfColor value) {
        this.textFormat = value;
    }

    /**
     * 背景笔触
     */
    public void setBackgroundBrush(PdfPath2 value) {
        this.backgroundBrush = value;
    }

    /**
     * 线宽
     */
    public float getLineWidth() {
        return this.lineWidth;
    }

    /**
     * 文字的格式颜色
     */
    public PdfColor getTextFormat() {
        return this.textFormat;
    }
}
