/*
 * Filter that multiplies the value ColorScaler reads from each color by getScale().getFactor(),
 * then rebuilds the color with the input's own alpha.
 */
package com.spire.pdf.packages;

public class ScalingWrapper extends Filter2 {
    @Override
    public Color3 transform(Color3 c) {
        ColorScaler hsb = new ColorScaler(c);
        hsb.setValue(hsb.getValue() * getScale().getFactor());

        return new Color3(c.alpha(), hsb.getArgb());
    }

    /**
     * Creates a new instance of this filter type.
     */
    @Override
    public Filter2 duplicate() {
        return new ScalingWrapper();
    }
}
