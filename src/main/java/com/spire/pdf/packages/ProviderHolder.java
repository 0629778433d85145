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

    /** What a code page's encoder puts in place of a character it cannot encode. */
    public static ProviderHolder standardDefault() {
        return new TextValue("");
    }

    /** What a Unicode encoder puts in place of a character it cannot encode: U+FFFD. */
    public static ProviderHolder unicodeDefault() {
        return new TextValue("\uFFFD");
    }

    public abstract int getMode();

    public abstract StringDecoderB6 getWriter();
}
