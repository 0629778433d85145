/*
 * Holds key bytes, an encrypted flag, an optional salt and an IV for key derivation. The private
 * constructor normalizes its input, and the public constructor and two factories decide which
 * parts are set.
 */
package com.spire.pdf.packages;

public class KeyParameters2
  implements DerivationParameters
{
  private final byte[] keyData;
  private final boolean encrypted;
  private final byte[] salt;
  private final byte[] iv;
  
  /**
   * A null key is rejected. An empty salt is stored as null, the same as a missing one. A missing
   * IV becomes a zero-length array, so the iv field is never null.
   */
  private KeyParameters2(byte[] paramArrayOfByte1, boolean paramBoolean, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
  {
    if (paramArrayOfByte1 == null) {
      throw new IllegalArgumentException(Strings6.decodeString(""));
    }
    keyData = ArrayUtils.copyOf(paramArrayOfByte1);
    encrypted = paramBoolean;
    if ((paramArrayOfByte2 == null) || (paramArrayOfByte2.length == 0)) {
      salt = null;
    } else {
      salt = ArrayUtils.copyOf(paramArrayOfByte2);
    }
    if (paramArrayOfByte3 == null) {
      iv = new byte[0];
    } else {
      iv = ArrayUtils.copyOf(paramArrayOfByte3);
    }
  }
  
  public KeyParameters2(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
  {
    this(paramArrayOfByte1, false, paramArrayOfByte2, paramArrayOfByte3);
  }
  
  /**
   * Sets the encrypted flag and the IV but never a salt; createPlain below leaves both salt and IV
   * unset, and its IV ends up zero-length.
   */
  public static KeyParameters2 createEncrypted(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    return new KeyParameters2(paramArrayOfByte1, true, null, paramArrayOfByte2);
  }
  
  public static KeyParameters2 createPlain(byte[] paramArrayOfByte)
  {
    return new KeyParameters2(paramArrayOfByte, false, null, null);
  }
  
  public byte[] getIv()
  {
    return ArrayUtils.copyOf(iv);
  }
  
  public byte[] getSalt()
  {
    return ArrayUtils.copyOf(salt);
  }
  
  public boolean isEncrypted()
  {
    return encrypted;
  }
  
  public byte[] getKeyData()
  {
    return ArrayUtils.copyOf(keyData);
  }
}
