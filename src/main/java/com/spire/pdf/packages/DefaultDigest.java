package com.spire.pdf.packages;

public class DefaultDigest extends BaseStream2 {
   public DefaultDigest() {
      super(new GcmBlockCipher2(new AesEngine()));
   }
}
