/*
 * Converts PageScope values to and from the texts "1" and "all", and from parsed tokens. Results
 * come back through the first slot of a one-element array.
 */
package com.spire.pdf.packages;

public class EnumConverter extends BaseConverter<PageScope> {
    private static final KeywordTable valueMap = new KeywordTable("1", "all");

    @Override
    public boolean parse(String s, PageScope[] re) {
        // Matching ignores case, so "ALL" parses as ALL. The text s must not be null, and any
        // other text throws an exception instead of returning false.
        switch (valueMap.indexOf(s.toLowerCase())) {
            case 0:
                re[0] = PageScope.ONE;
                break;
            case 1:
                re[0] = PageScope.ALL;
                break;
            default:
                throw new IllegalArgumentException(AffineMatrix2.decode(""));
        }
        return true;
    }

    @Override
    public String format(PageScope value) {
        switch (value) {
            case ONE:
                return "1";
            case ALL:
                return "all";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean extract(Token3 token, PageScope[] value) {
        switch (token.getKind()) {
            // Only these two token kinds match. Any other kind still writes ONE into value[0] but
            // returns false, so the caller gets a default together with a no-match result.
            case 0x1ac:
                value[0] = PageScope.ONE;
                return true;
            case 0xe3:
                value[0] = PageScope.ALL;
                return true;
            default:
                value[0] = PageScope.ONE;
                return false;
        }
    }
}
