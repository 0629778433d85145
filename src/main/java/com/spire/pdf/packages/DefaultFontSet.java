/*
 * Builds an RsaSignatureSpi preset from new ChronologyRules, FontLoader and SignatureCodec2 parts.
 */
package com.spire.pdf.packages;

public class DefaultFontSet
  extends RsaSignatureSpi
{
  public DefaultFontSet()
  {
    super(new ChronologyRules(), new FontLoader(new CachedFontTable(new ChronologyRules())), new SignatureCodec2(null));
  }
}
