/*
 * Builds a fixed curve domain over a binary field with cofactor 1, made of a curve from decoded
 * numbers, a point the curve builds from encoded bytes, and a seed byte array.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EcParamsProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters()
    {
        // Parsed as hexadecimal and passed to both the curve and the domain.
        BigInteger bigInteger = new BigInteger(FieldNames.decode(""), 16);
        BigInteger cofactor = BigInteger.valueOf(1L);
        ECCurve field = new BinaryCurve(new BigInteger(CaretNavigator.decode("")), new BigInteger(FieldNames.decode(""), 16), new BigInteger(CaretNavigator.decode(""), 16), bigInteger, cofactor);
        return new CurveDomain(field, field.gza(ByteCodec4.encodeStringToBytes(FieldNames.decode(""))), bigInteger, cofactor, ByteCodec4.encodeStringToBytes(CaretNavigator.decode("")));
    }
}
