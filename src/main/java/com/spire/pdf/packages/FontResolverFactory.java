package com.spire.pdf.packages;

public class FontResolverFactory implements NamedCipherFactory {
   /** The source of the JCA ciphers the keys are decrypted with. */
   public final CipherProvider factory;
   public final char[] chars;

   public FontResolverFactory(CipherProvider factory, char[] chars) {
      this.factory = factory;
      this.chars = chars;
   }

   @Override
   public Cipher2 createFont(String name) {
      return new KeyedCipher(this, name);
   }
}
