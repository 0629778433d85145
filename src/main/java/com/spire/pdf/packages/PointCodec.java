package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Random;

/**
 * Encodes and decodes curve points in compressed form.
 * <p>
 * An instance is also a curve point as an ASN.1 octet string holds it: read from the octets
 * on a given curve, or written from a point. The class also turns pixel values into colours
 * and back, for the bitmaps that read and write their pixels as colours.
 */
public class PointCodec {

    private EcPoint3 point;
    private ECCurve curve;
    private Asn1Octets encoding;

    /** The point held by the octets, on the given curve. */
    public PointCodec(ECCurve curve, Asn1Octets encoding) {
        this.curve = curve;
        this.encoding = encoding;
    }

    public PointCodec(EcPoint3 point) {
        this.point = point;
    }

    /** The point: the one given, else the one decoded from the octets (once). */
    public synchronized EcPoint3 decodePoint() {
        if (this.point == null) {
            this.point = this.curve.decodePoint(this.encoding.getOctets());
        }
        return this.point;
    }

    /** The colours of ARGB pixel values, one for each. */
    public static PdfColor[] toPoints(int[] argb) {
        PdfColor[] colors = new PdfColor[argb.length];
        for (int i = 0; i < argb.length; i++) {
            colors[i] = PdfColor.fromArgbInt(argb[i]);
        }
        return colors;
    }

    /** The ARGB pixel values of colours, one for each. */
    public static int[] fromPoints(PdfColor[] colors) {
        int[] argb = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            argb[i] = colors[i].getArgb();
        }
        return argb;
    }

    /** The point's encoding as an octet string. */
    public Asn1Encodable encode() {
        if (this.encoding == null) {
            this.encoding = new ByteStream2(this.point.getEncoded());
        }
        return this.encoding;
    }

    /**
     * Decodes a point on the curve from its compressed encoding.
     *
     * @param curve The curve the point is located in.
     * @param earr  The encoded point.
     * @return The decoded point.
     * @see #encodePoint(EcPoint3)
     */
    public static EcPoint3 decodePoint(ECCurve curve, byte[] earr) {
        FieldElement3 yTilde = curve.fromBigInteger( BigInteger.valueOf( earr[earr.length-1]&1) );
        FieldElement3 X = curve.fromBigInteger( new BigInteger(1, earr) );

        if (!powerOf(X).equals( curve.getA() )) {
            X = X.addOne();
        }

        FieldElement3 beta = null;
        if (X.isZero()) {
            beta = curve.getB().sqrt();
        } else {
            FieldElement3 alpha = X.square().invert().multiply(curve.getB()).add(curve.getA()).add(X);
            FieldElement3 Y = sqrtModPrime(curve, alpha);
            if (Y != null) {
                if (!powerOf(Y).equals(yTilde)) {
                    Y = Y.addOne();
                }
                beta = X.multiply(Y);
            }
        }

        if (beta == null) {
            throw new IllegalArgumentException( MacOutputStream.decrypt("") );
        }

        return curve.createPointNoCheck(X.toBigInteger(), beta.toBigInteger());
    }

    /**
     * Solves z^2 + z = detSqrt in the field of the curve; returns null if there is no solution.
     */
    private static FieldElement3 sqrtModPrime(ECCurve curve, FieldElement3 detSqrt) {
        if (!detSqrt.isZero()) {

            FieldElement3 y = curve.fromBigInteger(BigConstants.ZERO);
            Random g = new Random();

            int aqBitLen = detSqrt.getFieldSize();
            while (true) {
                FieldElement3 potQnr = curve.fromBigInteger( new BigInteger(aqBitLen, g) );
                int logN = 1;
                FieldElement3 tExp = detSqrt;
                FieldElement3 z = y;
                while (logN <= aqBitLen - 1) {
                    FieldElement3 tmpR = tExp.square();
                    z = z.square().add( tmpR.multiply(potQnr) );
                    logN ++;
                    tExp = tmpR.add(detSqrt);
                }

                if (!tExp.isZero()) {
                    return null;
                }

                if (!z.square().add(z).isZero()) {
                    return z;
                }
            }
        }
        return detSqrt;
    }

    /**
     * Encodes a point on the curve in compressed form.
     *
     * @param cp The point to encode.
     * @return The encoded point
     * @see #decodePoint(ECCurve, byte[])
     */
    public static byte[] encodePoint(EcPoint3 cp) {
        cp = cp.getNormalized();
        FieldElement3 expFE = cp.getCheckedX();
        byte[] b = expFE.getEncoded();

        if (!expFE.isZero()) {
            boolean aGB = powerOf( cp.getCheckedY().divide(expFE)).isOne();
            if (aGB) {
                b[b.length - 1] |= 0x1;
            } else {
                b[b.length - 1] &= 0xFE;
            }
        }

        return b;
    }

    /**
     * Computes the trace of the element by repeated squaring and adding.
     */
    private static FieldElement3 powerOf(FieldElement3 qrhoQNR) {
        int exp = 1;
        FieldElement3 z = qrhoQNR;
        int i = 1;
        while (exp < qrhoQNR.getFieldSize()) {
            FieldElement3 Z251M1 = z.square();
            i++;
            z = Z251M1.add(qrhoQNR);

            exp = i;
        }
        return z;
    }

    public static String decryptString(Object encoded) {
        String temp = ((String)encoded);
        int len = temp.length();
        char[] chars = new char[len];
        int i = len-1;
        while (true) {
            if (i < 0) {
                break;
            }
            char c = temp.charAt(i);
            chars[i] = (char)(c ^ 7);
            i--;
            if (i < 0) {
                break;
            }
            c = temp.charAt(i);
            chars[i] = (char)(c ^ 6);
            i--;
        }
        return new String(chars);
    }
}
