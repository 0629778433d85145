/*
 * Produces a MAC through one shared javax.crypto.Mac instance: openOutputStream builds a
 * MacOutputStream on that instance, and getMac finishes it with doFinal. Per the JCA contract,
 * doFinal also resets the Mac for reuse, so getMac returns the MAC of the input since the previous
 * reset.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.Key;

public class MacSigner implements DocumentContext2 {
    public final PrivateKeyMacFactory factory;
    public final AlgorithmIdentifier2 algorithm;
    public final Key key;
    public final javax.crypto.Mac mac;

    public MacSigner(PrivateKeyMacFactory factory, AlgorithmIdentifier2 algorithm, Key key, javax.crypto.Mac mac) {
        this.factory = factory;
        this.algorithm = algorithm;
        this.key = key;
        this.mac = mac;
    }

    @Override
    public KeyParams2 getKeyParams() {
        return new KeyParams2(this.key);
    }

    @Override
    public AlgorithmIdentifier2 getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public OutputStream openOutputStream() {
        return new MacOutputStream(this.mac);
    }

    @Override
    public byte[] getMac() {
        return this.mac.doFinal();
    }
}
