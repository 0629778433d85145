/*
 * Asymmetric key whose private flag goes to its base class and whose GaloisFieldParameters are
 * returned unchanged by getOptions.
 */
package com.spire.pdf.packages;

public class OptionHolder extends AsymmetricKey {
   private GaloisFieldParameters options;

   public OptionHolder(boolean isPrivate, GaloisFieldParameters options) {
      super(isPrivate);
      this.options = options;
   }

   public GaloisFieldParameters getOptions() {
      return this.options;
   }
}
