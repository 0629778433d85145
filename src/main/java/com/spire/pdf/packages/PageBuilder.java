/*
 * Collects a coordinate-system number, a Paintable and a Label through chainable setters. build()
 * copies these onto a fresh variant of the curve, leaving the original curve untouched.
 */
package com.spire.pdf.packages;

public class PageBuilder
{
    public final ECCurve curve;
    public int level;
    public Paintable style;
    public Label label;

    public PageBuilder(ECCurve curve, int level, Paintable style, Label label)
    {
        this.curve = curve;
        this.level = level;
        this.style = style;
        this.label = label;
    }

    public PageBuilder setStyle(Paintable style)
    {
        this.style = style;
        return this;
    }

    public PageBuilder withCoordinateSystem(int level)
    {
        this.level = level;
        return this;
    }

    public PageBuilder setLabel(Label label)
    {
        this.label = label;
        return this;
    }

    public ECCurve build()
    {

        // The level must be one the curve accepts through isAffine. The variant must also be a
        // different object from the curve, so the original is never modified.
        if (!this.curve.isAffine(level))
            throw new IllegalStateException(ErrorMessages6.decodeMessage(""));

        ECCurve var = this.curve.getCoordinateVariant();
        if (var == curve)
            throw new IllegalStateException(ElGamalProviderNames.decryptString(""));

        var.coordinateSystem = level;
        var.endomorphism = style;
        var.multiplier = label;

        return var;
    }
}
