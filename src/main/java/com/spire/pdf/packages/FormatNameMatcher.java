/*
 * Accepts a provider when its getFormatNames array contains the configured name by equals; a
 * non-FormatProvider argument fails the cast with ClassCastException.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class FormatNameMatcher implements FormatPredicate {
   private String formatName;

   public FormatNameMatcher(String formatName) {
      this.formatName = formatName;
   }

   @Override
   public boolean matches(Object provider) {
      return Arrays.asList(((FormatProvider)provider).getFormatNames()).contains(this.formatName);
   }
}
