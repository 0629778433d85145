package com.spire.pdf.packages;

public class FontResolverFactory implements NamedCipherFactory {
   public final ErrorKeys factory;
   public final char[] chars;

   public FontResolverFactory(ErrorKeys factory, char[] chars) {
      this.factory = factory;
      this.chars = chars;
   }

   @Override
   public Cipher2 createFont(String name) {
      return new KeyedCipher(this, name);
   }
}
