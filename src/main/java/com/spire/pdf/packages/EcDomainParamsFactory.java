/*
 * Builds elliptic curve domain parameters over a binary field from constants: a BinaryCurve from
 * three coefficients plus order n and cofactor h, then a CurveDomain holding that curve, a point
 * decoded from bytes, n, h and a further byte array.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/** 
 * Supplies a fixed set of elliptic curve domain parameters.
 */
public final class EcDomainParamsFactory extends ParameterFactoryBase {

    @Override
    public CurveDomain createDomainParams() {
        BigInteger n = new BigInteger(StringDecoder.decodeString(""), 16);
        // The cofactor of 1 is passed both to the curve and to the domain, alongside the same
        // order n.
        BigInteger h = BigInteger.valueOf(1);
        ECCurve curve = new BinaryCurve(new BigInteger(BufferedInput.unscramble(""))
        , new BigInteger(StringDecoder.decodeString(""), 16)
        , new BigInteger(BufferedInput.unscramble(""), 16), n, h);
            
        CurveDomain domainParams =
            new CurveDomain(curve,
                curve.gza(ByteCodec4.encodeStringToBytes(StringDecoder.decodeString(""))),
                n, h, ByteCodec4.encodeStringToBytes(BufferedInput.unscramble("")));
        
        return domainParams;
    }
}
