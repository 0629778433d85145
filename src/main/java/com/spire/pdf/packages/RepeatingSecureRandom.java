/*
 * SecureRandom subclass whose nextBytes draws no randomness. It fills the array with one fixed
 * byte sequence repeated from index 0 and cuts the last copy to fit. The constructor stores a
 * handshake object in source.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RepeatingSecureRandom extends SecureRandom {

  public RepeatingSecureRandom(SrpHandshake srpEngine) {
    super();
    this.source = srpEngine;
  }

  // fills the output by repeating a fixed byte sequence
  @Override
  public void nextBytes(byte[] bytes) {
    byte[] data = ByteCodec4.encodeStringToBytes(DnStringUtil.unmask(""));
    int index = 0;
    int rem = 0;
    while (index < bytes.length - data.length) {
      System.arraycopy(data, 0, bytes, index, data.length);
      index += data.length;
    }
    if (index > bytes.length) {
      rem = bytes.length - (index - data.length);
      System.arraycopy(data, 0, bytes, index - data.length, rem);
    } else {
      rem = bytes.length - index;
      System.arraycopy(data, 0, bytes, index, rem);
    }
  }

  public final SrpHandshake source;

}
