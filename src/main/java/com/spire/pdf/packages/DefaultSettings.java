/*
 * A KeyGeneratorImpl set up with a fixed name, the size 512 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultSettings extends KeyGeneratorImpl {

   public DefaultSettings() {
      super(Messages8.decodeString(""), 512, new KeyGeneratorBase());
   }
}
