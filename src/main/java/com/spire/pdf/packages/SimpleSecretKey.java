/*
 * Key object that carries only an algorithm name; getFormat and getEncoded both return null, so it
 * has no encoded form.
 */
package com.spire.pdf.packages;

import javax.crypto.SecretKey;

// 对称加密密钥
public class SimpleSecretKey implements SecretKey {
    private String algorithm;

    public SimpleSecretKey(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }
}
