/*
 * Key generator whose parent receives a name string, the value 192 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultHeader extends KeyGeneratorImpl {
   public DefaultHeader() {
      super("", 192, new KeyGeneratorBase());
   }
}
