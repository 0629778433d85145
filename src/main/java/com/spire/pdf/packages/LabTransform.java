/*
 * Converts between one lightness value and a three-component colour in either direction, using a
 * tone curve and the white point. prepare must run before evaluate, since it loads the curve,
 * drops it when linear, and converts the white point.
 */
package com.spire.pdf.packages;

public class LabTransform extends ColorTransform2 {
    private EasingFunction curve = null;
    private float[] whitePoint = new float[]{0.9642f, 1.0f, 0.8249f};

    @Override
    public void evaluate(float[] values) {
        applyInverse(values);
        if (isForward()) {
            float lightness = values[0];
            if (!(this.curve == null)) {
                lightness = this.curve.evaluate(lightness);
            }
            // under a Lab connection space the curve gives L* alone, a* and b* stay the white's (neutral)
            boolean lab = getContext().getHeader().connectionSpace == 1281450528;
            // In the forward direction outside Lab, all three outputs are the white point scaled
            // by the lightness, so a lightness of 0.5 gives half of each white component.
            values[0] = this.whitePoint[0] * lightness;
            values[1] = lab ? this.whitePoint[1] : this.whitePoint[1] * lightness;
            values[2] = lab ? this.whitePoint[2] : lightness * this.whitePoint[2];
        } else {
            // 1281450528 is the 'Lab ' signature
            if (getContext().getHeader().connectionSpace == 1281450528) {
                values[0] = values[0] / this.whitePoint[0];
            } else {
                // Outside Lab, the lightness is recovered as the second component divided by the
                // white's second component, which reverses the forward scaling.
                values[0] = values[1] / this.whitePoint[1];
            }
            if (!(this.curve == null)) {
                values[0] = this.curve.evaluate(values[0]);
            }
        }
        applyDirect(values);
    }

    @Override
    public void prepare() {
        super.prepare();
        if (isForward()) {
            this.curve = getCurve(1800688195);
        } else {
            this.curve = buildLookupTable(1800688195);
        }
        this.curve.reset2();
        // A linear curve is set to null, so evaluate skips it.
        if (this.curve.isLinear()) {
            this.curve = null;
        }
        ColorSpaceConverter2.encodeComponents(this.whitePoint);
        if (getContext().getHeader().connectionSpace == 1281450528) {
            ColorSpaceConverter2.rgbToLab(this.whitePoint, false);
        }
    }
}
