/*
 * Accepts a setting when the transform's value is at least the setting's width; for example, a
 * value of 10 matches widths up to 10.
 */
package com.spire.pdf.packages;

public class MinLengthFilter extends TypeMatchFilter {
   public MinLengthFilter(Token3 types, Token3 queryType) {
      super(types, queryType);
   }

   @Override
   public boolean matches(SettingsConfig setting) {
      return this.getTransform().getValue() >= setting.getSize().getWidth();
   }
}
