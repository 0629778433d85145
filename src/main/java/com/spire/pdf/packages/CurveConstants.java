package com.spire.pdf.packages;

import java.math.BigInteger;

public class CurveConstants {
    public static final CurveParams PARAMS_A = new CurveParams(
        new BigInteger(StringDecoderB2.decode(""), 16),
        new BigInteger(XorTextDecoder.decode(""), 16),
        new BigInteger(StringDecoderB2.decode(""), 16),
        true
    );
    
    public static final CurveParams PARAMS_B = new CurveParams(
        new BigInteger(XorTextDecoder.decode(""), 16),
        new BigInteger(StringDecoderB2.decode(""), 16),
        new BigInteger(XorTextDecoder.decode(""), 16),
        true
    );
    
    public static final CurveParams PARAMS_C = new CurveParams(
        new BigInteger(StringDecoderB2.decode(""), 16),
        new BigInteger(XorTextDecoder.decode(""), 16),
        new BigInteger(StringDecoderB2.decode(""), 16),
        true
    );

    /** The field element 1, as the projective point arithmetic takes it. */
    public static final BigInteger ONE = BigInteger.ONE;

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }
}
