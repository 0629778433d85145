/*
 * Holds a node key, a key-pair source and a context source, and pairs each freshly generated key
 * pair with the context in an IssuerSerial.
 */
package com.spire.pdf.packages;

public class KeyExchangeBundle {
    public KeyPairSource keyGenerator;

    public ContextSource parameterSpec;

    public final KeyHolder keyHolder;

    public KeyExchangeBundle(KeyHolder nodeKey, KeyPairSource keyPairGenerator,
                             ContextSource parameterSpec) {
        this.keyHolder = nodeKey;
        this.keyGenerator = keyPairGenerator;
        this.parameterSpec = parameterSpec;
    }

    /**
     * Each call asks keyGenerator for a new pair; a failure there propagates.
     */
    public IssuerSerial createKeyPair() throws Exception {
        return new IssuerSerial(keyGenerator.generateKeyPair(), parameterSpec);
    }
}
