/*
 * Adapts a CodePageEncoding to Decoder2 by passing encoding and byte counting straight to the
 * codec, ignoring endOfInput, and adopts the codec's encode error policy when one is set.
 */
package com.spire.pdf.packages;

public final class CharsetEncoderAdapter extends Decoder2 {

  private CodePageEncoding p;

  public CharsetEncoderAdapter(CodePageEncoding codec) {
    p = codec;
    ProviderHolder provider = p.getEncodeErrorPolicy();
    if (provider != null) 
    	setErrorPolicy(provider);
  }

  @Override
  public int encodeChars(char[] src, int sp, int len, byte[] dst, int dp,
      boolean endOfInput) {
    return p.encodeInto(src, sp, len, dst, dp);
  }

  @Override
  public int getByteCount(char[] src, int sp, int len, boolean endOfInput) {
    return p.countBytes(src, sp, len);
  }
}
