/*
 * DsaSignature preset whose digest and DsaEncoder's cached table each get their own Sha256Digest2.
 */
package com.spire.pdf.packages;

public class DefaultCodecChain extends DsaSignature
{
    public DefaultCodecChain()
    {
        super(new Sha256Digest2(),
                new DsaEncoder(new CachedFontTable(new Sha256Digest2())));
    }
}
