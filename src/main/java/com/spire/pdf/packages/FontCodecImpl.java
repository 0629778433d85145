package com.spire.pdf.packages;

/**
 * The font parser the style parser uses unless it is given another: the reader stands at the
 * name of a text style, and the style is the one the resources hold under that name.
 */
public class FontCodecImpl extends FontCodec {
    private final ResourceProvider2 provider;

    public FontCodecImpl(ResourceProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public TextStyle6 parse(TokenReader3 reader) {
        return provider.getResources().getTextStyle(reader.readValueText());
    }
}
