package com.spire.pdf.packages;

/**
 * The text of an international text record (a PNG iTXt chunk): its keyword and text, with the
 * language the text is in and the keyword translated into that language.
 */
public class NamedRecord extends AbstractStringPair {
    private final String languageTag;
    private final String translatedKeyword;

    public NamedRecord(String keyword, String text, String languageTag, String translatedKeyword) {
        super(keyword, text);
        this.languageTag = languageTag;
        this.translatedKeyword = translatedKeyword;
    }

    public String getLanguageTag() {
        return languageTag;
    }

    public String getTranslatedKeyword() {
        return translatedKeyword;
    }
}
