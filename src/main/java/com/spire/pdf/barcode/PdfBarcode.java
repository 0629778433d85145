package com.spire.pdf.barcode;

import android.graphics.RectF;

import com.spire.pdf.graphics.PdfRGBColor;

/**
 * What every barcode has: the text it encodes (and the extended text that some symbologies
 * encode in its place), the quiet zones around it, the height of its bars and the width of the
 * narrowest one, the colours of bars, background and text, and the bounds it was last drawn in.
 */
public abstract class PdfBarcode {
    private String text = "";
    private String extendedText = "";
    private PdfBarcodeQuietZones quietZone = new PdfBarcodeQuietZones();
    /** 30 points unless set. */
    private float barHeight = 30.0f;
    private float narrowBarWidth = 1.0f;
    private PdfRGBColor barColor = new PdfRGBColor((byte) 0, (byte) 0, (byte) 0);
    private PdfRGBColor backColor = new PdfRGBColor((byte) 255, (byte) 255, (byte) 255);
    private PdfRGBColor textColor = new PdfRGBColor((byte) 0, (byte) 0, (byte) 0);
    private RectF bounds = new RectF();

    /** Whether the symbology can encode the text. */
    public abstract boolean validate(String text);

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtendedText() {
        return extendedText;
    }

    public void setExtendedText(String extendedText) {
        this.extendedText = extendedText;
    }

    public PdfBarcodeQuietZones getQuietZone() {
        return quietZone;
    }

    public void setQuietZone(PdfBarcodeQuietZones quietZone) {
        this.quietZone = quietZone;
    }

    public float getBarHeight() {
        return barHeight;
    }

    public float getNarrowBarWidth() {
        return narrowBarWidth;
    }

    public void setNarrowBarWidth(float narrowBarWidth) {
        this.narrowBarWidth = narrowBarWidth;
    }

    public PdfRGBColor getBarColor() {
        return barColor;
    }

    public PdfRGBColor getBackColor() {
        return backColor;
    }

    public PdfRGBColor getTextColor() {
        return textColor;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }
}
