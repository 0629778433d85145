/*
 * Holds integer operation-mode constants; values 1 to 4 match javax.crypto.Cipher's ENCRYPT,
 * DECRYPT, WRAP and UNWRAP modes, and the constructor is private.
 */
package com.spire.pdf.packages;

public final class CipherModes {
  public static final int ENCRYPT_MODE = 1;

  public static final int DECRYPT_MODE = 2;

  public static final int WRAP_MODE = 3;

  public static final int UNWRAP_MODE = 4;

  public static final int MODE_FIVE = 5;

  public static final int MODE_SIX = 6;

  public static final int MODE_SEVEN = 7;

  public static final int MODE_UNSPECIFIED = 0;

  public final TextStyle options;
  
  private CipherModes(final TextStyle textStyle) {
	options = textStyle;
}
}
