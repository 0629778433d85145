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
}
