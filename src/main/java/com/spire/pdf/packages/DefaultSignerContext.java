/*
 * Builds an RsaSignatureSpi in which the digest and the wrapped cached table each get their own
 * Sha256Digest2.
 */
package com.spire.pdf.packages;

public class DefaultSignerContext extends RsaSignatureSpi {
  public DefaultSignerContext() {
    super(
        new Sha256Digest2(),
        new FontLoader(new CachedFontTable(new Sha256Digest2())),
        new SignatureCodec2(null));
  }
}
