/*
 * Converts between the keywords normal and break-word and the ParseMode values, parsing from plain
 * strings and from tokens and formatting back to text.
 */
package com.spire.pdf.packages;

public class OverflowWrapConverter extends BaseConverter<ParseMode>{

    /**
     * Keyword order matters: tryParse maps index 0 to Normal and index 1 to BreakWord.
     */
    private static final KeywordTable keywords = new KeywordTable("normal", "break-word");
 
    @Override
    public boolean tryParse(final String value, final ParseMode[] result) {
        final int code = OverflowWrapConverter.keywords.indexOf(value.toLowerCase());
        switch (code) {
            case 0: {
                result[0] = ParseMode.Normal;
                break;
            }
            case 1: {
                result[0] = ParseMode.BreakWord;
                break;
            }
            default: {
                throw new IllegalArgumentException("value");
            }
        }
        return true;
    }

    @Override
    public String format(final ParseMode value) {
        final String result;
        switch (value) {
            case Normal: {
                result = "normal";
                break;
            }
            case BreakWord: {
                result = "break-word";
                break;
            }
            default: {
                throw new IllegalArgumentException("value");
            }
        }
        return result;
    }

   
    @Override
    public boolean tryParseToken(final Token3 token, final ParseMode[] result) {
        boolean flag = true;
        switch (token.getKind()) {
            case 103: {
                result[0] = ParseMode.Normal;
                break;
            }
            case 288: {
                result[0] = ParseMode.BreakWord;
                break;
            }
            default: {
                result[0] = ParseMode.Normal;
                flag = false;
                break;
            }
        }
        return flag;
    }
}
