package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * This multiplier implements the "double-and-add" method.
 */
public class DoubleAndAddMultiplier extends PointMultiplier
{
    @Override
    public EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k)
    {
        int[] naf = CurveUtil.computeNaf(k);

        EcPoint3 R0 = p.getNormalized(), R1 = R0.negate();

        EcPoint3 R = p.getCurve().getInfinity();

        // Each entry holds the signed digit in the high 16 bits and the zero run length in the low 16 bits.
        for (int i = naf.length; --i >= 0;)
        {
            int ni = naf[i];
            EcPoint3 r = (ni >> 16 < 0 ? R1 : R0);
            R = R.doubleAndAdd(r).twiceN(ni & 0xFFFF);
        }

        return R;
    }
}
