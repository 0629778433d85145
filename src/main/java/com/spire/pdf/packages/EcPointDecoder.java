/*
 * Decodes an encoded elliptic-curve point against a JCE EllipticCurve. It rebuilds the curve in
 * the library's ECCurve form, lets that curve parse the bytes, and converts the result back into a
 * java.security.spec.ECPoint.
 */
package com.spire.pdf.packages;

import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class EcPointDecoder {

    public static ECPoint decodePoint(EllipticCurve curve, byte[] point) {
        com.spire.pdf.packages.ECCurve ellipticCurve;
        // Prime fields go to BinaryCurve with p, a and b; any other field is treated as
        // ECFieldF2m.
        if (curve.getField() instanceof ECFieldFp) {
            ellipticCurve = new BinaryCurve(
                    ((java.security.spec.ECFieldFp) curve.getField()).getP(),
                    curve.getA(),
                    curve.getB());
        } else {
            // The JDK returns the middle terms in descending order, so a pentanomial's three terms
            // are passed reversed as ks[2], ks[1], ks[0]. A single term means a trinomial.
            int[] ks = ((java.security.spec.ECFieldF2m) curve.getField()).getMidTermsOfReductionPolynomial();
            if (ks.length == 3) {
                ellipticCurve = new CurveParams2(
                        ((java.security.spec.ECFieldF2m) curve.getField()).getM(),
                        ks[2], ks[1], ks[0],
                        curve.getA(), curve.getB());
            } else {
                ellipticCurve = new CurveParams2(
                        ((java.security.spec.ECFieldF2m) curve.getField()).getM(),
                        ks[0],
                        curve.getA(), curve.getB());
            }
        }
        EcPoint3 ecPoint = ellipticCurve.decodePoint(point);
        ECPoint jcePoint = new ECPoint(ecPoint.getCheckedX().toBigInteger(),
                ecPoint.getCheckedY().toBigInteger());
        return jcePoint;
    }

    /**
     * Uses the same backward, alternating XOR as the other decodeString helpers, here with 124 and
     * 42.
     */
    public static String decodeString(Object var) {
        String str = (String) var;
        int size = str.length();
        char[] arr = new char[size];
        int i = size - 1;
        while (i >= 0) {
            int j = str.charAt(i);
            arr[i--] = (char) (j ^ Integer.parseInt("124"));
            if (i < 0) {
                break;
            }
            j = str.charAt(i);
            arr[i--] = (char) (j ^ Integer.parseInt("42"));
        }
        return new String(arr);
    }
}
