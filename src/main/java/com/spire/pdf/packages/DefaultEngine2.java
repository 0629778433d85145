/*
 * Configures the RsaPkcs1CipherSpi base with new DefaultCodec7 and OaepCipher3 instances.
 */
package com.spire.pdf.packages;

public class DefaultEngine2 extends RsaPkcs1CipherSpi {
    public DefaultEngine2() {
        super(new DefaultCodec7(), new OaepCipher3());
    }
}
