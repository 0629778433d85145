/*
 * A codec filter over a SHA-256 digest core, built with 256.
 */
package com.spire.pdf.packages;

public class Sha256BlockStream extends CodecFilter
{
    public Sha256BlockStream()
    {
        super(new BlockCipherCore(new Sha256Digest3()), 256);
    }
}
