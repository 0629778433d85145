/*
 * Converts box-sizing values between numeric token ids, CSS keyword strings and the BoxSizing
 * enum. Numeric lookups report an unknown id by returning false. String lookups report an unknown
 * keyword by throwing.
 */
package com.spire.pdf.packages;

public class BoxSizingConverter extends BaseConverter<BoxSizing> {
    /**
     * The keyword order fixes the indexes that tryFromString switches on, so entries must not be
     * reordered without changing the cases.
     */
    private static final KeywordTable BOX_SIZING_KEYWORDS = new KeywordTable("content-box", "padding-box", "border-box");
    @Override
    public boolean tryFromNumeric(Token3 token3, BoxSizing[] result) {
        switch (token3.getId()) {
            case 320:
                result[0] = BoxSizing.BORDER_BOX;
                return true;
            case 321:
                result[0] = BoxSizing.PADDING_BOX;
                return true;
            case 322:
                result[0] = BoxSizing.CONTENT_BOX;
                return true;
            // An unrecognised id still leaves CONTENT_BOX in result[0], so callers should check
            // the returned false rather than the value.
            default:
                result[0] = BoxSizing.CONTENT_BOX;
                return false;
        }
    }

    @Override
    public boolean tryFromString(String value, BoxSizing[] result) {
        // The value must be non-null because toLowerCase is called on it; matching ignores case,
        // so "Border-Box" gives index 2.
        switch (BOX_SIZING_KEYWORDS.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = BoxSizing.CONTENT_BOX;
                return true;
            case 1:
                result[0] = BoxSizing.PADDING_BOX;
                return true;
            case 2:
                result[0] = BoxSizing.BORDER_BOX;
                return true;
            // Unlike tryFromNumeric, an unknown keyword throws instead of returning false.
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public String toCssString(BoxSizing value) {
        switch (value) {
            case CONTENT_BOX:
                return "content-box";
            case PADDING_BOX:
                return "padding-box";
            case BORDER_BOX:
                return "border-box";
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
