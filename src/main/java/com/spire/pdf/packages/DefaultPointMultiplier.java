package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Multiplies points of curves that offer no quicker way: the binary method, reading the
 * multiplier's bits from the highest, doubling for each bit and adding the point for each one set.
 */
public class DefaultPointMultiplier extends PointMultiplier {

    @Override
    public EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k) {
        EcPoint3 result = p.getCurve().getInfinity();
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            result = result.twice();
            if (k.testBit(i)) {
                result = result.twiceAdd(p);
            }
        }
        return result;
    }
}
