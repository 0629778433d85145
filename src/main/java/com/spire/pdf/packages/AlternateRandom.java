package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The second fixed "random" source of the key wrap self-test: it hands out the bytes of a fixed
 * value (a hidden string, decoded from hex) instead of random data, so a wrap can be checked
 * against its expected output.
 */
public class AlternateRandom extends SecureRandom {
  public final CipherSelfTest2 delegate;

  public AlternateRandom(CipherSelfTest2 paramRandomHost) {
    this.delegate = paramRandomHost;
  }

  @Override
  public void nextBytes(byte[] paramArrayOfByte) {
    byte[] arrayOfByte = ByteCodec4.encodeStringToBytes(MessageStrings.decodeString(""));
    System.arraycopy(arrayOfByte, 0, paramArrayOfByte, 0, paramArrayOfByte.length);
  }
}
