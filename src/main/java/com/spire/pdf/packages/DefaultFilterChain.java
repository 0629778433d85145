/*
 * Supplies RsaSignatureSpi with new collaborators on each construction: an encoder, a font loader
 * over a cached table, and a codec.
 */
package com.spire.pdf.packages;

/**
 * Default filter chain implementation
 */
public class DefaultFilterChain extends RsaSignatureSpi
{
	/**
	 * Constructor.
	 */
    public DefaultFilterChain()
    {
        super(new BasicEncoder(), new FontLoader(
        		new CachedFontTable(new BasicEncoder())), new SignatureCodec2(null));
    }
}
