package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Cipher or signer parameters together with the source of randomness the
 * operation is to draw from.
 */
public class CipherParams implements CipherParameters2 {

    private final CipherParameters2 parameters;
    private final SecureRandom random;

    public CipherParams(CipherParameters2 parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }

    public CipherParameters2 getParameters() {
        return this.parameters;
    }

    public CipherParameters2 getParams() {
        return this.parameters;
    }

    public CipherParameters2 getKey() {
        return this.parameters;
    }

    public CipherParameters2 getContent() {
        return this.parameters;
    }

    public SecureRandom getRandom() {
        return this.random;
    }
}
