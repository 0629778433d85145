package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

/**
 * The parameters of a GOST 28147-89 cipher: the object identifier of its parameter set (the
 * substitution boxes) and the initialisation vector.
 */
public class CipherKeyParams implements AlgorithmParameterSpec {
    private final ObjectIdentifier2 paramSet;
    private final byte[] iv;

    public CipherKeyParams(ObjectIdentifier2 paramSet, byte[] iv) {
        this.paramSet = paramSet;
        this.iv = iv == null ? null : iv.clone();
    }

}
