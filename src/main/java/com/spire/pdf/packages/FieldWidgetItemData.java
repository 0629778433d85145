package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;

/**
 * What a form field widget (or one of its items) is drawn with: its bounds, its back, fore and
 * shadow brushes, its border pen, style and width, its rotation, its font and the format its
 * text is laid out in.
 */
public class FieldWidgetItemData {
    public PdfRectangle2 bounds;
    public PdfBrush backBrush;
    public PdfBrush foreBrush;
    public PdfPen borderPen;
    public PdfBorderStyle borderStyle;
    public float borderWidth;
    public PdfBrush shadowBrush;
    public int rotationAngle;
    public PdfFontBase font;
    public PdfStringFormat stringFormat;
}
