package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

/**
 * pdf Lab color
 */
public class PdfLabColor extends PdfComplexColor {

    public PdfLabColor(PdfColorSpaces cs2Params) {
        super(cs2Params);
    }

    private double lightness;
    private double bValue;
    private double aValue;

    /**
     * <p>
     * Get the B component of a color.
     * </p>
     *
     * @return B component.
     */
    public double getB() {
        return bValue;
    }

    /**
     * <p>
     * Set the A component of a color.
     * </p>
     *
     * @param value A component.
     */
    public void setA(double value) {
        CalRgbColorSpace2 cal = TypeUtil.cast(super.getColorSpace(), CalRgbColorSpace2.class);
        if (cal.getRange() != null) {
            if ((value < cal.getRange()[0]) || (value > cal.getRange()[1])) {
                throw new IllegalArgumentException(SvgAttributeNames.decode(""));
            }
        }
        aValue = value;
    }

    /**
     * <p>
     * L component of a Lab color.
     * </p>
     *
     * @return L component in "0..100" range.
     */
    public double getLightness() {
        return lightness;
    }

    /**
     * <p>
     * Get the A component of a color.
     * <p>
     *
     * @return A component.
     */
    public double getA() {
        return aValue;
    }

    /**
     * <p>
     * Set the B component of a color.
     * </p>
     *
     * @param value
     */
    public void setB(double value) {
        CalRgbColorSpace2 cal = TypeUtil.cast(super.getColorSpace(), CalRgbColorSpace2.class);
        if (cal.getRange() != null) {
            if ((value < cal.getRange()[2]) || (value > cal.getRange()[3])) {
                throw new IllegalArgumentException(ValueCodec.decode(""));
            }
        }
        bValue = value;
    }

    /**
     * <p>
     * L component of a Lab color.
     * </p>
     *
     * @param value
     */
    public void setLightness(double value) {
        if ((value < 0) || (value > 100)) {
            throw new IllegalArgumentException(SvgAttributeNames.decode(""));
        }
        lightness = value;
    }
}
