package com.spire.pdf.packages;

@Marker
public abstract class ProviderHolder {
    public static ProviderHolder strictInstance = new StrictProvider();
    public static ProviderHolder defaultInstance = new TextValue();
    public static ProviderHolder namedInstance = new TextValue(StrBuilder.xorText(""));

    public static ProviderHolder getDefault() {
        return defaultInstance;
    }

    public static ProviderHolder getNamed() {
        return namedInstance;
    }

    public static ProviderHolder getStrict() {
        return strictInstance;
    }

    public abstract int getMode();

    public abstract StringDecoderB6 getWriter();
}
