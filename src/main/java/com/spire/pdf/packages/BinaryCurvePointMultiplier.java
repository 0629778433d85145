/*
 * Multiplies a point on a curve over a binary field by a scalar. multiplyRaw reads the curve's
 * field size, coefficient and tau-adic parameter, and turns the scalar into a LucasPair.
 * multiplyWindowed encodes that pair as signed width-4 digits, and evaluateNaf applies them with
 * double-and-add. The table of odd multiples is cached on the curve under the key EMPTY. The first
 * multiplication of a point builds that table, and later calls fetch it through getPrecomputed.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BinaryCurvePointMultiplier extends PointMultiplier {
    public static final String EMPTY = "";

    public BinaryCurvePointMultiplier() {
    }

    /**
     * Digits are read from the highest index down. Each step doubles the accumulator; a positive
     * digit then adds pu[digit], and a negative one calls addDoubled with pu[-digit]. For digits
     * {1, 0, -1} at indices 0 to 2, the steps are: double, then addDoubled(pu[1]); double; double,
     * then add(pu[1]). Each digit's magnitude must be a valid index into the table.
     */
    private static CurvePoint evaluateNaf(CurvePoint p, byte[] width, PrecomputedInfo precomp) {

        CurveParams2 curve = (CurveParams2) p.getCurve();
        byte b = curve.getA().toBigInteger().byteValue();
        CurvePoint[] pu;
        // A missing table, or one held in another holder type, is rebuilt and stored on the curve
        // in place of any earlier entry under that key.
        if ((precomp == null) || !(precomp instanceof WPArrayHolder)) {
            pu = EcMath.precomputeOddMultiples(p, b);

            WPArrayHolder pw = new WPArrayHolder();
            pw.setItems(pu);
            curve.setPrecomputed(p, EMPTY, pw);
        } else {
            pu = ((WPArrayHolder) precomp).getItems();
        }
        CurvePoint r = (CurvePoint) p.getCurve().getInfinity();
        for (int i = width.length - 1; i >= 0; i--) {
            r = (CurvePoint) EcMath.doublePoint((CurvePoint) r);
            byte wi = width[i];
            if (wi != 0) {
                if (wi > 0) {
                    r = (CurvePoint) r.add(pu[wi]);
                } else {
                    r = (CurvePoint) r.addDoubled(pu[-wi]);
                }
            }
        }

        return r;
    }



    private CurvePoint multiplyWindowed(CurvePoint p, LucasPair lam,
                                        PrecomputedInfo precomp, byte mu, byte c) {
        LucasPair[] lucas = mu == 0 ? EcMath.LUCAS_TABLE_A : EcMath.LUCAS_TABLE_B;
        BigInteger tauMod = EcMath.computeTauConstant(c, 4);

        BigInteger width = BigInteger.valueOf(16);


        byte[] wNaf = EcMath.encodeNaf(c, lam, (byte) 4, width, tauMod, lucas);
        CurvePoint q = evaluateNaf(p, wNaf, precomp);
        return q;
    }

    @Override
    public EcPoint3 multiplyRaw(EcPoint3 x, BigInteger l) {
        if (!(x instanceof CurvePoint))
            throw new IllegalArgumentException(BaseStreamFactory.decode(""));

        CurvePoint p = (CurvePoint) x;


        CurveParams2 curve = (CurveParams2) p.getCurve();
        int logN = curve.getFieldSize();
        byte mu = curve.getA().toBigInteger().byteValue();
        byte c = curve.getTauAdicParameter();
        byte w = 10;
        LucasPair lam = EcMath.recoverScaledPair(l, logN, mu, curve.getScalarModulus(), c, w);

        PrecomputedInfo precomp = curve.getPrecomputed(p, EMPTY);
        return multiplyWindowed(p, lam, precomp, mu, c);
    }
}
