package com.spire.pdf.packages;

public class MinWidthFilter extends FilterBase {
    public MinWidthFilter(CssToken feature, CssToken right) {
        super(feature, right);
    }

    @Override
    public boolean matches(SettingsConfig settings) {
        return getTarget().getNumericValue() <= settings.getViewport().getWidth();
    }
}
