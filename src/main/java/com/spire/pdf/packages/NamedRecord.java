package com.spire.pdf.packages;

/**
 * The text of an international text record (a PNG iTXt chunk): its keyword and text, with the
 * language the text is in and the keyword translated into that language.
 */
public class NamedRecord extends AbstractStringPair {
    public NamedRecord(String keyword, String text, String languageTag, String translatedKeyword) {
        super(keyword, text);
    }
}
