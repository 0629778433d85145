package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A GOST R 34.10 public key: its public value y and the parameter sets it was made with,
 * which keys give under either name.
 */
public interface PublicValueKey extends PublicKey {
    BigInteger getY();

    default ParameterSpecInfo getParameterSpec() {
        return getParameters();
    }

    default ParameterSpecInfo getParameters() {
        return getParameterSpec();
    }
}
