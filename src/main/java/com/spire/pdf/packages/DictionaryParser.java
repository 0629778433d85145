package com.spire.pdf.packages;

/**
 * The parser that content and element parsers read named entries with: a text style or a fill
 * that the reader names is the one the resources hold under that name, and a picture element's
 * entry names the figure the element is drawn as.
 */
public class DictionaryParser extends BaseParser {
    private TextStyleCodec nameCodec;
    private FillCodec fontCodec;

    public DictionaryParser(ResourceProvider2 provider) {
        super(provider);
    }

    /** The codec that reads the text style the reader names. */
    public TextStyleCodec getNameCodec() {
        if (nameCodec == null) {
            nameCodec = new TextStyleCodec(getResourceProvider());
        }
        return nameCodec;
    }

    /** The codec that reads the fill the reader names. */
    public FillCodec getFontCodec() {
        if (fontCodec == null) {
            fontCodec = new FillCodec(getResourceProvider());
        }
        return fontCodec;
    }

    /** Reads the entry the reader stands at: the kind of figure the element is drawn as. */
    public void parseEntry(TokenReader3 reader, ElementRenderer element) {
        beginParse(reader);
        element.getFactory().setType(reader.readValueText());
    }

    /** Reads a text style by the name the reader stands at. */
    public static class TextStyleCodec {
        private final ResourceProvider2 provider;

        public TextStyleCodec(ResourceProvider2 provider) {
            this.provider = provider;
        }

        public ChainableProcessor readEntry(TokenReader3 reader) {
            return provider.getResources().getTextStyle(reader.readValueText());
        }
    }

    /** Reads a fill by the name the reader stands at. */
    public static class FillCodec {
        private final ResourceProvider2 provider;

        public FillCodec(ResourceProvider2 provider) {
            this.provider = provider;
        }

        public RuleSource readEntry(TokenReader3 reader) {
            return provider.getResources().getImageBuilder(reader.readValueText());
        }
    }
}
