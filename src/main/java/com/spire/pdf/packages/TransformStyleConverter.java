/*
 * Converts MarkerType values to and from the keywords "flat" and "preserve-3d": it parses token
 * kinds and names and formats values back to names. Parsed results are returned through the first
 * element of a one-element array.
 */
package com.spire.pdf.packages;

public class TransformStyleConverter extends BaseConverter<MarkerType> {
    private static final KeywordTable KEYWORDS = new KeywordTable("flat", "preserve-3d");

    @Override
    public boolean parseCode(Token3 token, MarkerType[] value) {
        boolean result = true;
        switch (token.getKind()) {
            case 0x192:
                value[0] = MarkerType.FLAT;
                break;
            case 0x193:
                value[0] = MarkerType.PRESERVE_3D;
                break;
            // An unknown token kind still leaves FLAT in value[0] but returns false, so callers
            // must check the result.
            default:
                value[0] = MarkerType.FLAT;
                result = false;
                break;
        }
        return result;
    }

    @Override
    public boolean parseName(String name, MarkerType[] value) {
        // Names match case-insensitively. A null name throws NullPointerException, and an unknown
        // name throws IllegalArgumentException rather than returning false.
        switch (KEYWORDS.indexOf(name.toLowerCase())) {
            case 0:
                value[0] = MarkerType.FLAT;
                break;
            case 1:
                value[0] = MarkerType.PRESERVE_3D;
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public String formatName(MarkerType value) {
        String result = null;
        // A null value throws NullPointerException when the switch runs on the enum.
        switch (value) {
            case FLAT:
                result = "flat";
                break;
            case PRESERVE_3D:
                result = "preserve-3d";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return result;
    }
}
