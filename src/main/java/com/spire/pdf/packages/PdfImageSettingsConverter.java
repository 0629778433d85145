/*
 * Maps between the two enum values and their lowercase keyword text. tryParse matches text against
 * the keyword table, tryParseToken hands a token to the base class's keyword reader, and format
 * writes a value back.
 */
package com.spire.pdf.packages;

/** Reads and writes the CSS line-stacking-ruby keywords. */
public class PdfImageSettingsConverter extends BaseConverter<PdfImageSettings> {

    private static final KeywordTable keywords = new KeywordTable("exclude-ruby", "include-ruby");

    @Override
    public boolean tryParse(final String value, final PdfImageSettings[] result) {
        // Matching ignores case because the text is lowercased first, so "Include-Ruby" finds
        // index 1. Any other index leaves result untouched and returns false.
        switch (keywords.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = PdfImageSettings.ExcludeRuby;
                break;
            case 1:
                result[0] = PdfImageSettings.IncludeRuby;
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean tryParseToken(final Token3 token, final PdfImageSettings[] result) {
        return tryParseKeyword(token, result);
    }

    @Override
    public String format(final PdfImageSettings value) {
        switch (value) {
            case ExcludeRuby:
                return "exclude-ruby";
            case IncludeRuby:
                return "include-ruby";
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
