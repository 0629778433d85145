/*
 * Pairs a PdfAutomaticField with a Point4 style and horizontal and vertical scale factors, which
 * default to Point4.origin() and 1.0. The constructors and setField refuse a null field, while
 * style and the scales are stored without any check.
 */
package com.spire.pdf.packages;

import com.spire.pdf.automaticfields.PdfAutomaticField;

public class FieldPlacement {
    private Point4 style;
    private PdfAutomaticField field;
    private float scaleX;
    private float scaleY;

    /**
     * Rejects a null field before storing anything; the scale factors keep their 1.0 defaults.
     */
    public FieldPlacement(PdfAutomaticField field, Point4 style) {
        this.style = Point4.origin();
        this.field = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        if (field == null) {
            throw new NullPointerException("field");
        }
        this.field = field;
        this.style = style;
    }

    /**
     * Scale factors are not range-checked, so zero or negative values are kept as given.
     */
    public FieldPlacement(PdfAutomaticField field, Point4 style, float scaleX, float scaleY) {
        this.style = Point4.origin();
        this.field = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        if (field == null) {
            throw new NullPointerException("field");
        }
        this.field = field;
        this.style = style;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * The copy refers to the same field and Point4 objects as the source, because the getters
     * return the stored references.
     */
    public FieldPlacement(FieldPlacement fieldPlacement) {
        this.style = Point4.origin();
        this.field = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        if (fieldPlacement == null) {
            throw new NullPointerException(StringDecoderC3.decode(""));
        }
        this.field = fieldPlacement.getField();
        this.style = fieldPlacement.getStyle();
        this.scaleX = fieldPlacement.getScaleX();
        this.scaleY = fieldPlacement.getScaleY();
    }

    public Point4 getStyle() {
        return this.style;
    }

    public void setStyle(Point4 style) {
        this.style = style;
    }

    public PdfAutomaticField getField() {
        return this.field;
    }

    /**
     * Keeps the constructors' rule that field is never null; setStyle has no matching check.
     */
    public void setField(PdfAutomaticField value) {
        if (value == null) {
            throw new NullPointerException("Field");
        }
        this.field = value;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public void setScaleX(float value) {
        this.scaleX = value;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void setScaleY(float value) {
        this.scaleY = value;
    }
}
