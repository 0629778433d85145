/*
 * Builds fixed elliptic-curve domain parameters. CurveParams2 receives 571, 2, 5, 10, coefficient
 * a from CurveConstants, b = 1, an order parsed from a stored string and cofactor 4. The generator
 * point is decoded from stored bytes, and the domain is returned with a null last argument.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class Sect571DomainParameters extends ParameterFactoryBase {
    public Sect571DomainParameters() {
    }

    @Override
    public CurveDomain createParameters()
    {
        BigInteger ecParamA = CurveConstants.COEFFICIENT_A;
        BigInteger ecParamB = BigInteger.valueOf(1);
        BigInteger order = AlgorithmRegistry.parseBigInteger(ElGamalProviderNames.decryptString(""));
        BigInteger cofactor = BigInteger.valueOf(4);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(571, 2, 5, 10, ecParamA, ecParamB, order, cofactor));
        byte[] seed = ByteCodec4.encodeStringToBytes(CurveNameStrings.decodeString(""));
        EcPoint3 g = curve.decodePoint(seed);

        return new CurveDomain(curve, g, order, cofactor, null);
    }
}
