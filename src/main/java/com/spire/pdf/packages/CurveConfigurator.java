package com.spire.pdf.packages;

/**
 * Prepares a curve a named-curve factory builds before the factory hands it out. Curves with an
 * efficient endomorphism are wrapped with it where they are defined (see
 * {@link AlgorithmRegistry#wrap}); any other curve is used as built.
 */
public final class CurveConfigurator {

    private CurveConfigurator() {
    }

    /** The curve, ready to use. */
    public static ECCurve configure(ECCurve curve) {
        return curve;
    }

    /** The curve wrapped with the given endomorphism. */
    public static ECCurve configure(ECCurve curve, EndomorphismParameters parameters) {
        return parameters == null ? curve : AlgorithmRegistry.wrap(curve, parameters);
    }
}
