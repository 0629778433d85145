/*
 * Converts between TextAlignment values and their names in both directions. tryParse matches text
 * case-insensitively against the keyword table, tryParseToken maps a token's keyword id, and
 * format writes the lowercase name. Because format uses the same names as the table, formatted
 * output parses back to the same value.
 */
package com.spire.pdf.packages;

public class TextAlignmentConverter extends BaseConverter<TextAlignment> {

    private static final KeywordTable ALIGNMENT_NAMES = new KeywordTable("auto", "alphabetic", "below", "left", "right");

    @Override
    public boolean tryParse(String text, TextAlignment[] result) {
        boolean success = true;
        // Lowercasing first makes the match case-insensitive. The case numbers line up with the
        // order of the names given to ALIGNMENT_NAMES, so the two must change together.
        int h = ALIGNMENT_NAMES.indexOf(text.toLowerCase());
        switch (h) {
            case 0:
                result[0] = TextAlignment.AUTO;
                break;

            case 1:
                result[0] = TextAlignment.ALPHABETIC;
                break;

            case 2:
                result[0] = TextAlignment.BELOW;
                break;

            case 3:
                result[0] = TextAlignment.LEFT;
                break;

            case 4:
                result[0] = TextAlignment.RIGHT;
                break;

            // Unknown text throws rather than returning false, so success is never false here.
            default:
                throw new IllegalArgumentException("value");
        }

        return success;
    }

    @Override
    public boolean tryParseToken(Token3 tok, TextAlignment[] result) {
        boolean success = true;
        switch (tok.getKeywordId()) {
            case 71:
                result[0] = TextAlignment.LEFT;
                break;

            case 73:
                result[0] = TextAlignment.RIGHT;
                break;

            case 97:
                result[0] = TextAlignment.AUTO;
                break;

            case 301:
                result[0] = TextAlignment.ALPHABETIC;
                break;

            case 239:
                result[0] = TextAlignment.BELOW;
                break;

            // Unknown keyword ids report failure but still leave AUTO in result[0].
            default:
                success = false;
                result[0] = TextAlignment.AUTO;
                break;
        }

        return success;
    }

    @Override
    public String format(TextAlignment value) {
        String result;
        // A null value throws NullPointerException from the enum switch before any case is tried.
        switch (value) {
            case LEFT:
                result = "left";
                break;

            case RIGHT:
                result = "right";
                break;

            case AUTO:
                result = "auto";
                break;

            case ALPHABETIC:
                result = "alphabetic";
                break;

            case BELOW:
                result = "below";
                break;

            default:
                throw new IllegalArgumentException("value");
        }

        return result;
    }
}
