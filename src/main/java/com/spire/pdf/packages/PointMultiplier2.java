package com.spire.pdf.packages;

import java.math.BigInteger;

public class PointMultiplier2 extends PointMultiplier {
    @Override
    public EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k)
    {
        EcPoint3 r = p.getCurve().getInfinity();
        int t = k.bitLength();
        int s = k.getLowestSetBit();
        EcPoint3 u = p.twiceN(s);
        // Right to left: every bit above the lowest set one adds +u or -u, then u doubles.
        while (true) {
            s++;
            if (s >= t) {
                return r.twiceAdd(u);
            }
            r = r.twiceAdd(k.testBit(s) ? u : u.negate());
            u = u.twice();
        }
    }
}
