package com.spire.pdf.packages;

public class DefaultCodecChain extends DsaSignature
{
    public DefaultCodecChain()
    {
        super(new Sha256Digest2(),
                new CachingWrapper(new CachedFontTable(new Sha256Digest2())));
    }
}
