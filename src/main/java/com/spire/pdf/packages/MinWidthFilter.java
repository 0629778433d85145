/*
 * Matches when the target's value is at most the viewport width, so 600 against a 600-wide
 * viewport matches.
 */
package com.spire.pdf.packages;

public class MinWidthFilter extends TypeBinding {
    public MinWidthFilter(Token3 feature, Token3 right) {
        super(feature, right);
    }

    @Override
    public boolean matches(SettingsConfig settings) {
        return getTarget().getNumericValue() <= settings.getViewport().getWidth();
    }
}
