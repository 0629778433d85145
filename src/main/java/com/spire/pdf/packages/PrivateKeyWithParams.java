package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * A GOST R 34.10 private key: its private value x and the parameter sets it was made with.
 */
public interface PrivateKeyWithParams extends PrivateKey {
    BigInteger getX();

    ParameterSpecInfo getParameters();
}
