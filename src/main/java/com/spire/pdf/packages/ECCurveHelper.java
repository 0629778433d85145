package com.spire.pdf.packages;

/**
 * The hook through which the named-curve tables prepare a curve before they
 * hand it out. The curves built from the X9.62 parameters are used as they
 * are, with the curve's own default coordinate system and multiplier.
 */
public final class ECCurveHelper {
    private ECCurveHelper() {
    }

    /** The curve, ready for use. */
    public static ECCurve configure(ECCurve curve) {
        return curve;
    }
}
