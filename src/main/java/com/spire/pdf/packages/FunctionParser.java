package com.spire.pdf.packages;

/**
 * The colour codec the style and content parsers read colours with unless they are given
 * another: the reader stands at the index of a colour, and the colour is the one the resources
 * hold under that index, as the drawing elements take their indexed colours.
 */
public class FunctionParser implements Resolver2 {
    private final ResourceProvider2 provider;

    public FunctionParser(ResourceProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public LayoutNode2 createReader(TokenReader3 reader) {
        return provider.getResources().getColor(reader.readIntValue());
    }

    @Override
    public LayoutNode2 createWriter(TokenReader3 reader) {
        return createReader(reader);
    }
}
