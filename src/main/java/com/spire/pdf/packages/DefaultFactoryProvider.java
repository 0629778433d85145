package com.spire.pdf.packages;

public class DefaultFactoryProvider implements CipherFactory {
   @Override
   public BlockCipher2 createCipher() {
      return new BlockCipherImpl();
   }
}
