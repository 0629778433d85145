package com.spire.pdf.packages;

/**
 * The parser that element and style parsers read a fill with unless they are given another: the
 * reader stands at the name of a fill, and the fill is the one the resources hold under that name.
 */
public class DefaultObjectParser extends ObjectParser4 {
    private final ResourceProvider2 provider;

    public DefaultObjectParser(ResourceProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public ImageBuilder parse(TokenReader3 reader) {
        return provider.getResources().getImageBuilder(reader.readValueText());
    }
}
