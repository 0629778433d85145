/*
 * A DsaSignature preset with no arguments, built from a Sha256Digest2 and a DsaEncoder.
 */
package com.spire.pdf.packages;

public class DefaultCodec2 extends DsaSignature
{
    public DefaultCodec2()
    {
	super(new Sha256Digest2(), new DsaEncoder());
    }
}
