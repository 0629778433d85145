/*
 * Converts flex-wrap values between parser token codes, keyword strings and the FlexWrap enum,
 * returning results through the first slot of a one-element array.
 */
package com.spire.pdf.packages;

public class FlexWrapCodec extends BaseConverter<FlexWrap> {
    /**
     * Keyword positions 0, 1 and 2 must stay in the order that parseValue's cases expect.
     */
    private final static KeywordTable wrapNames = new KeywordTable("nowrap", "wrap", "wrap-reverse");

    @Override
    public boolean readValue(Token3 source, FlexWrap[] out) {
        switch (source.getType()) {
            case 196:
                out[0] = FlexWrap.NOWRAP;
                return true;
            case 408:
                out[0] = FlexWrap.WRAP;
                return true;
            case 409:
                out[0] = FlexWrap.WRAP_REVERSE;
                return true;
            default:
                // An unknown token still writes NOWRAP, so callers that ignore the false result
                // see the default.
                out[0] = FlexWrap.NOWRAP;
                return false;
        }
    }

    @Override
    public boolean parseValue(String source, FlexWrap[] out) {
        // Matching ignores case, so "WRAP" gives index 1; unknown text throws rather than
        // returning false, so this method never returns false.
        switch (wrapNames.indexOf(source.toLowerCase())) {
            case 0:
                out[0] = FlexWrap.NOWRAP;
                break;
            case 1:
                out[0] = FlexWrap.WRAP;
                break;
            case 2:
                out[0] = FlexWrap.WRAP_REVERSE;
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public String formatValue(FlexWrap value) {
        switch (value) {
            case NOWRAP:
                return "nowrap";
            case WRAP:
                return "wrap";
            case WRAP_REVERSE:
                return "wrap-reverse";
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
