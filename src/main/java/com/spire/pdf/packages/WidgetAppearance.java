/*
 * Holds one snapshot of a form field widget's drawing attributes: bounds, border pen, style and
 * width, three brushes, font, string format and rotation. The three constructors fill the same
 * public fields from different sources. The first sets nothing beyond the widget. The second
 * copies from a PdfFieldWidgetItem, and the third copies from another PdfStyledFieldWidget. Each
 * constructor also builds a private AnnotationTypeTable of decoded strings. Apart from the widget,
 * every field is public and mutable after construction.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.widget.PdfFieldWidgetItem;
import com.spire.pdf.widget.PdfStyledFieldWidget;

public final class WidgetAppearance {

    /**
     * The owning widget is fixed for the object's lifetime; every other public field may be
     * reassigned.
     */
    public final PdfStyledFieldWidget widget;

    /**
     * Widget area taken either from the item's raw bounds or from PdfStyledFieldWidget.boundsOf on
     * the other widget.
     */
    public PdfRectangle2 background;
    public PdfPen pen;
    public PdfBorderStyle borderStyle;
    public float borderWidth;
    public PdfBrush brush;
    public PdfBrush backBrush;
    public PdfBrush textBrush;
    public PdfFontBase font;
    public PdfStringFormat stringFormat;
    /**
     * Stays 0 in the first two constructors.
     */
    public int rotation;

    private final AnnotationTypeTable defaults;

    /**
     * Records only the widget and its table. Every appearance field keeps its Java default (null,
     * 0 or 0f) until a caller assigns it.
     */
    public WidgetAppearance(PdfStyledFieldWidget widget)
    {
        this.widget = widget;
        // Each instance builds its own table; none is shared between instances.
        this.defaults = new AnnotationTypeTable(
            "",
            "",
            "",
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString("")
        );
    }

    /**
     * Copies the item's attributes field by field. The table is built before the null check, so a
     * null item throws only after that work.
     */
    public WidgetAppearance(PdfStyledFieldWidget widget, PdfFieldWidgetItem appearance)
    {
        this.widget = widget;
        this.defaults = new AnnotationTypeTable(
            "",
            "",
            "",
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode(""),
            BlockSource.decodeString(""),
            AffineMatrix4.xorDecode("")
        );
        // A null item throws NullPointerException before any appearance field is set.
        if ( appearance == null ) throw new NullPointerException( BlockSource.decodeString(""));
        this.background = appearance.getRawBounds();
        this.pen = appearance.getPen();
        this.borderStyle = appearance.getBorderStyle();
        this.borderWidth = appearance.getBorderWidth();
        // Pairing used here: the foreground brush goes to brush, the background brush to
        // backBrush, and the item's plain brush to textBrush.
        this.brush = appearance.getForegroundBrush();
        this.backBrush = appearance.getBackgroundBrush();
        this.textBrush = appearance.getBrush();
        this.font = appearance.getFont();
        this.stringFormat = appearance.getStringFormat();
        // PdfFieldWidgetItem supplies no rotation here, so this constructor fixes it at 0.
        this.rotation = 0;
    }

    public WidgetAppearance(PdfStyledFieldWidget widget, PdfStyledFieldWidget other)
    {
        this.widget = widget;
        this.defaults = new AnnotationTypeTable(
                "",
                "",
                "",
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString(""),
                AffineMatrix4.xorDecode(""),
                BlockSource.decodeString("")
        );
        // A null source widget throws NullPointerException before any appearance field is copied.
        if ( other == null ) throw new NullPointerException(AffineMatrix4.xorDecode(""));
        // Bounds come from the static boundsOf helper, not from an instance getter on the other
        // widget.
        this.background = PdfStyledFieldWidget.boundsOf(other);
        this.pen = other.getBorderPen();
        this.borderStyle = other.getBorderStyle();
        this.borderWidth = other.getBorderWidth();
        // Pairing differs from the item constructor: the fill brush goes to brush, the fore brush
        // to backBrush, and the shaded brush to textBrush. Check each getter before assuming
        // fields mean the same thing across constructors.
        this.brush = other.getFillBrush();
        this.backBrush = other.getForeBrush();
        this.textBrush = other.getShadedBrush();
        this.font = other.getFont();
        this.stringFormat = other.getStringFormat();
        this.rotation = other.getTabIndex();
    }


}
