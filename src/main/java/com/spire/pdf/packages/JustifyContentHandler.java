/*
 * Converts the five flex justify-content values between lexer tokens, keyword strings and enum
 * constants. Each parsing method fills a one-element result array and returns a success flag.
 * formatValue produces the same keyword spellings that parseValue accepts.
 */
package com.spire.pdf.packages;

public class JustifyContentHandler extends BaseConverter<JustifyContent> {
    /**
     * The entry order must match the case indices in parseValue, where 0 is flex-start and 4 is
     * space-around.
     */
    private static final KeywordTable justifyKeywords = new KeywordTable("flex-start", "flex-end", "center", "space-between", "space-around");

    /**
     * Maps token type codes to values; an unknown token still stores FLEX_START but returns false,
     * so the caller can tell a fallback from a real match.
     */
    @Override
    public boolean readFromToken(Token3 tk, JustifyContent[] result) {
        boolean flag = true;
        switch (tk.getType()) {
            case 72:
                result[0] = JustifyContent.CENTER;
                break;

            case 410:
                result[0] = JustifyContent.FLEX_START;
                break;

            case 411:
                result[0] = JustifyContent.FLEX_END;
                break;

            case 412:
                result[0] = JustifyContent.SPACE_BETWEEN;
                break;

            case 413:
                result[0] = JustifyContent.SPACE_AROUND;
                break;

            default:
                result[0] = JustifyContent.FLEX_START;
                flag = false;
                break;
        }
        return flag;
    }

    @Override
    public boolean parseValue(String value, JustifyContent[] result) {
        // Lowercasing makes the match case-insensitive; a null value throws before the lookup.
        switch (justifyKeywords.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = JustifyContent.FLEX_START;
                break;

            case 1:
                result[0] = JustifyContent.FLEX_END;
                break;

            case 2:
                result[0] = JustifyContent.CENTER;
                break;

            case 3:
                result[0] = JustifyContent.SPACE_BETWEEN;
                break;

            case 4:
                result[0] = JustifyContent.SPACE_AROUND;
                break;

            // Unlike readFromToken, an unknown keyword throws instead of returning false.
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    /**
     * Inverse of parseValue, so parseValue(formatValue(x)) gives x back for every constant.
     */
    @Override
    public String formatValue(JustifyContent value) {
        String s;
        switch (value) {
            case FLEX_START:
                s = "flex-start";
                break;

            case FLEX_END:
                s = "flex-end";
                break;

            case CENTER:
                s = "center";
                break;

            case SPACE_BETWEEN:
                s = "space-between";
                break;

            case SPACE_AROUND:
                s = "space-around";
                break;

            default:
                throw new IllegalArgumentException("value");
        }
        return s;
    }
}
