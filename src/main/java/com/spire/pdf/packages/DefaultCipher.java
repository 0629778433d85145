package com.spire.pdf.packages;

public class DefaultCipher extends BaseStream2 {
   public DefaultCipher() {
      super(new BufferedCipherBase(new OfbMode(new RC5Engine(), 128)), 128);
   }
}
