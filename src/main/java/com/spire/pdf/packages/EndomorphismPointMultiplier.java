/*
 * Multiplies an elliptic-curve point by a scalar by reducing the scalar modulo the curve order and
 * splitting it into two parts k1 and k2, then computing k1·P + k2·map(P) as one twin
 * multiplication. The constructor rejects a null curve or one without an order, and multiplyRaw
 * rejects points from any other curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EndomorphismPointMultiplier extends PointMultiplier
{
    public final ECCurve curve;
    public final EndoMultiplier splitter;

    public EndomorphismPointMultiplier(ECCurve curve, EndoMultiplier splitter)
    {
        if (curve == null || curve.getOrder() == null)
        {
            throw new IllegalArgumentException(PdfDocumentReader2.decodeString(""));
        }

        this.curve = curve;
        this.splitter = splitter;
    }

    @Override
    public EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k)
    {
        if (!curve.isEqualCurve(p.getCurve()))
        {
            throw new IllegalStateException();
        }

        BigInteger n = p.getCurve().getOrder();
        BigInteger[] ab = splitter.decomposeScalar(k.mod(n));

        BigInteger k1 = ab[0];
        BigInteger k2 = ab[1];
        PointMap pointMap = splitter.getPointMap();

        // With an efficient map, the twin routine applies the map itself; otherwise the mapped
        // point Q is computed once here and a plain wNAF twin multiply is used.
        if (splitter.hasEfficientPointMap())
        {
            return EcPointMath.twinMultiplyEndo(p, k1, pointMap, k2);
        }
        else
        {
            EcPoint3 Q = pointMap.map(p);
            return EcPointMath.twinMultiplyWnaf(p, k1, Q, k2);
        }
    }
}
