/*
 * Converts AspectRatioMode values to and from keyword text and parser tokens. toName gives a
 * mode's lowercase keyword, matchString finds a keyword's slot in KEYWORDS, and matchToken maps a
 * token id. Both match methods hand their result back through out[0].
 */
package com.spire.pdf.packages;

public class AspectRatioMapper extends BaseConverter<AspectRatioMode> {
    /**
     * The keyword order must match the case numbers in matchString: slot 0 is fill and slot 3 is
     * slice.
     */
    private static final KeywordTable KEYWORDS = new KeywordTable(
            new String[] { "fill", "hidden", "meet", "slice" });

    @Override
    public String toName(AspectRatioMode value) {
        switch (value) {
        case FILL:
            return "fill";
        case HIDDEN:
            return "hidden";
        case MEET:
            return "meet";
        case SLICE:
            return "slice";
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean matchToken(Token3 tok, AspectRatioMode[] out) {
        boolean retValue = true;

        switch (tok.getTokenId()) {
        case 88:
            out[0] = AspectRatioMode.HIDDEN;
            break;
        case 325:
            out[0] = AspectRatioMode.FILL;
            break;
        case 414:
            out[0] = AspectRatioMode.MEET;
            break;
        case 415:
            out[0] = AspectRatioMode.SLICE;
            break;
        // An unknown token still leaves FILL in out[0] but returns false, so callers must check
        // the result before trusting out[0].
        default:
            out[0] = AspectRatioMode.FILL;
            retValue = false;
        }

        return retValue;
    }

    @Override
    public boolean matchString(String str, AspectRatioMode[] out) {
        // The lookup ignores case: "MEET" lowercases to slot 2 and yields MEET. Any index outside
        // 0 to 3 throws instead of returning false.
        int index = KEYWORDS.indexOf(str.toLowerCase());
        switch (index) {
        case 0:
            out[0] = AspectRatioMode.FILL;
            break;
        case 1:
            out[0] = AspectRatioMode.HIDDEN;
            break;
        case 2:
            out[0] = AspectRatioMode.MEET;
            break;
        case 3:
            out[0] = AspectRatioMode.SLICE;
            break;
        default:
            throw new IllegalArgumentException("value");
        }

        return true;
    }
}
