/*
 * Matches a settings config when the transform's value is at most the config's bounds width; an
 * equal value counts as a match.
 */
package com.spire.pdf.packages;

public class ConditionFilter extends MatchingFilter {
   public ConditionFilter(Token3 first, Token3 second) {
      super(first, second);
   }

   @Override
   public boolean matches(SettingsConfig config) {
      return this.getTransform().getValue() <= config.getBounds().getWidth();
   }
}
