package com.spire.pdf.packages;

/**
 * The value reader a style parser uses unless it is given another: a value entry of the sheet is
 * the text of the element the reader stands at.
 */
public class ValueCodecImpl extends BaseParser implements StyleValueReader {
    public ValueCodecImpl(ResourceProvider2 provider) {
        super(provider);
    }

    @Override
    public Object readValue(TokenReader3 reader) {
        beginParse(reader);
        return reader.readValueText();
    }
}
