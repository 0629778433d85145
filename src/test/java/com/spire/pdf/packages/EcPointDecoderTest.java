package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import org.junit.Test;

/**
 * A curve point read from its encoding (SEC 1, 2.3.4): 04 followed by x and y, or 02/03 followed
 * by x alone, the prefix telling which y. The base points of SEC 2 (2.4.2 secp256r1, 3.2.1
 * sect163k1), given there in both forms, are the oracle.
 */
public class EcPointDecoderTest {

    private static byte[] bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static void assertDecodes(EllipticCurve curve, String x, String y, String compressedPrefix) {
        ECPoint expected = new ECPoint(new BigInteger(x, 16), new BigInteger(y, 16));
        assertEquals(expected, EcPointDecoder.decodePoint(curve, bytes("04" + x + y)));
        assertEquals(expected, EcPointDecoder.decodePoint(curve, bytes(compressedPrefix + x)));
    }

    @Test
    public void primeCurveBasePoint() {
        BigInteger p = new BigInteger("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF", 16);
        EllipticCurve curve = new EllipticCurve(new ECFieldFp(p), p.subtract(BigInteger.valueOf(3)),
                new BigInteger("5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B", 16));
        assertDecodes(curve, "6B17D1F2E12C4247F8BCE6E563A440F277037D812DEB33A0F4A13945D898C296",
                "4FE342E2FE1A7F9B8EE7EB4A7C0F9E162BCE33576B315ECECBB6406837BF51F5", "03");
    }

    /** y^2 + xy = x^3 + x^2 + 1 over GF(2^163), reduced by x^163 + x^7 + x^6 + x^3 + 1. */
    @Test
    public void binaryCurveBasePoint() {
        EllipticCurve curve = new EllipticCurve(new ECFieldF2m(163, new int[] {7, 6, 3}), BigInteger.ONE, BigInteger.ONE);
        assertDecodes(curve, "02FE13C0537BBC11ACAA07D793DE4E6D5E5C94EEE8",
                "0289070FB05D38FF58321F2E800536D538CCDAA3D9", "03");
    }
}
