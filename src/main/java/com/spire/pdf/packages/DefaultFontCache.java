package com.spire.pdf.packages;

/**
 * Default font cache class.
 */
public class DefaultFontCache extends DsaSignature {
  /**
   * Constructor.
   */
  public DefaultFontCache() {
    super(new DefaultCodec7(), new DsaEncoder());
  }
}
