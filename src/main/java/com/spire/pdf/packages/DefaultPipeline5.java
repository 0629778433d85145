/*
 * Sets up RsaPkcs1CipherSpi with a Sha256Digest2 digest and an OaepCipher3 engine, and adds
 * nothing else.
 */
package com.spire.pdf.packages;

public class DefaultPipeline5 extends RsaPkcs1CipherSpi
{
    public DefaultPipeline5()
    {
        super(new Sha256Digest2(), new OaepCipher3());
    }
}
