/*
 * Subclasses SecureRandom so a deterministic fill can be passed wherever a SecureRandom is
 * expected.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class PatternRandom extends SecureRandom {
  public final CipherSelfTest2 delegate;

  public PatternRandom(CipherSelfTest2 paramRandomHost) {
    this.delegate = paramRandomHost;
  }

  // Fills the buffer by repeating a fixed byte pattern instead of random data.
  @Override
  public void nextBytes(byte[] paramArrayOfByte) {
    byte[] arrayOfByte = ByteCodec4.encodeStringToBytes(MessageStrings.decodeString(""));
    int i = 0, j = 0;
    // Whole copies continue while a full pattern still fits with room to spare; for a 10-byte
    // buffer and 4-byte pattern, copies land at 0 and 4, j ends at 8, and the final copy writes
    // the remaining 2 bytes.
    while (j < paramArrayOfByte.length - arrayOfByte.length) {
      System.arraycopy(arrayOfByte, 0, paramArrayOfByte, i, arrayOfByte.length);
      i += arrayOfByte.length;
      j = i;
    }
    if (j > paramArrayOfByte.length)
      System.arraycopy(arrayOfByte, 0, paramArrayOfByte, j - arrayOfByte.length,
          paramArrayOfByte.length - (j - arrayOfByte.length));
    else
      System.arraycopy(arrayOfByte, 0, paramArrayOfByte, j, paramArrayOfByte.length - j);
  }

}
