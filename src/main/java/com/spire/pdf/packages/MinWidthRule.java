package com.spire.pdf.packages;

/**
 * Matches when the device width does not exceed the threshold.
 */
public class MinWidthRule extends MatchingFilter {
    public MinWidthRule(Token3 element, Token3 child) {
        super(element, child);
    }

    @Override
    public boolean matches(SettingsConfig device) {
        return (getTransform().getValue() >= device.getScreen().getWidth());
    }
}
