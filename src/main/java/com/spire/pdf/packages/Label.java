package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Multiplies a point of an elliptic curve by a scalar: the curve's multiplier, which a point's
 * own multiply hands on to.
 */
public interface Label {

    EcPoint3 multiply(EcPoint3 p, BigInteger k);
}
