/*
 * Extends AbstractTransformedStream with a test that matches configs whose settings key equals the
 * transform's target by ==.
 */
package com.spire.pdf.packages;

public class MatchingFilter extends AbstractTransformedStream {
    public MatchingFilter(Token3 first, Token3 second) {
        super(first, second);
    }

    @Override
    public boolean matches(SettingsConfig tb) {
        return getTransform().getTarget() == tb.getSettings().getKey();
    }
}
