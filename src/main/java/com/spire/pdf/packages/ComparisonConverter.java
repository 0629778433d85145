/*
 * Converts Comparison values to and from the names "smaller" and "larger", and from parser tokens
 * by their type code.
 */
package com.spire.pdf.packages;

public class ComparisonConverter extends BaseConverter<Comparison> {
    private static final KeywordTable NAMES = new KeywordTable("smaller", "larger");

    @Override
    public String toName(Comparison comparison) {
        switch (comparison) {
            case SMALLER:
                return "smaller";
            case LARGER:
                return "larger";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    /**
     * The parsed value goes into aVar[0], so callers must pass an array with at least one slot.
     */
    @Override
    public boolean fromName(String str, Comparison[] aVar) {
        // Input is lowercased before lookup, so "Larger" finds index 1 in NAMES and gives LARGER;
        // a null str throws NullPointerException.
        switch (NAMES.indexOf(str.toLowerCase())) {
            case 0:
                aVar[0] = Comparison.SMALLER;
                return true;
            case 1:
                aVar[0] = Comparison.LARGER;
                return true;
            default:
                // Unknown names throw rather than returning false, so this method returns true
                // whenever it returns.
                throw new IllegalArgumentException(StringResources.decode(""));
        }
    }

    // unknown tokens fall back to LARGER and report failure
    @Override
    public boolean fromToken(Token3 token3, Comparison[] aVar) {
        boolean z;
        switch (token3.getType()) {
            case 149:
                aVar[0] = Comparison.LARGER;
                z = true;
                break;
            case 150:
                aVar[0] = Comparison.SMALLER;
                z = true;
                break;
            default:
                aVar[0] = Comparison.LARGER;
                z = false;
                break;
        }
        return z;
    }
}
