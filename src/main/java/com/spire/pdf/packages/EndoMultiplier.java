package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A GLV endomorphism of a curve: besides the map of points (see
 * {@link Paintable}), it splits a scalar k into two half-length scalars
 * k1, k2 with k = k1 + k2 * lambda (mod n), so that k * P can be computed as
 * k1 * P + k2 * map(P).
 */
public interface EndoMultiplier extends Paintable {
    /** The two halves {k1, k2} of the scalar, reduced modulo the curve's order. */
    BigInteger[] decomposeScalar(BigInteger k);

    /** The map of points; the same as {@link #getBounds()}. */
    default PointMap getPointMap() {
        return getBounds();
    }

    /** The same as {@link #getPointMap()}. */
    default PointMap getMap() {
        return getBounds();
    }

    /** Whether the map is cheap enough to apply to the precomputed points; the same as {@link #isEmpty()}. */
    default boolean hasEfficientPointMap() {
        return isEmpty();
    }

    /** The same as {@link #hasEfficientPointMap()}. */
    default boolean isPrecomputed() {
        return isEmpty();
    }
}
