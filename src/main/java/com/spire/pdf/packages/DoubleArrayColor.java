/*
 * Color given as an array of double components whose length must match the component count of its
 * color space.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

public class DoubleArrayColor extends PdfComplexColor {
    private double[] values;
    private ComponentColorSpace spaceInfo;

    public DoubleArrayColor(PdfColorSpaces space) {
        super(space);
        // spaceInfo is fixed at construction, while setValues reads the color space again each
        // time it is called.
        spaceInfo = TypeUtil.asType(space, ComponentColorSpace.class);
    }

    public ComponentColorSpace getSpaceInfo() {
        return spaceInfo;
    }

    public void setValues(double[] values) {
        if (values == null) {
            throw new NullPointerException(ValueMessages.decode(""));
        } else {
            ComponentColorSpace info = TypeUtil.asType(super.getColorSpace(), ComponentColorSpace.class);
            // The count is masked with 255, so it is read as an unsigned byte. For example, a
            // space reporting 4 components accepts only a four-element array. The array itself is
            // stored, not a copy of it.
            if (values.length != (info.getComponentCount() & 255)) {
                throw new IllegalArgumentException(GraphicsStyle.decode(""));
            } else {
                this.values = values;
            }
        }
    }

    public double[] getValues() {
        return values;
    }
}
