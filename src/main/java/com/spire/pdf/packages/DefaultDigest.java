/*
 * Codec filter built over an AES engine in GCM mode.
 */
package com.spire.pdf.packages;

public class DefaultDigest extends CodecFilter {
   public DefaultDigest() {
      super(new GcmBlockCipher2(new AesEngine()));
   }
}
