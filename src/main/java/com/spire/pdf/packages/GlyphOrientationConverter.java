/*
 * Converts GlyphOrientation values to and from lowercase keywords and token codes. tryParse finds
 * a keyword's index in ORIENTATION_NAMES, format returns the same spellings, and tryGetFromCode
 * maps codes 307 to 312 in the keyword table's order.
 */
package com.spire.pdf.packages;

public class GlyphOrientationConverter extends BaseConverter<GlyphOrientation> {
    /**
     * The order here must match the case numbers in tryParse and, by position, the codes 307 to
     * 312.
     */
    private static final KeywordTable ORIENTATION_NAMES = new KeywordTable(
            "mixed-right", "upright", "sideways-right", "sideways-left", "sideways", "use-glyph-orientation");

    @Override
    public boolean tryParse(String s, GlyphOrientation[] v) {
        // The input is lowercased first, so matching ignores case. Any index outside 0 to 5 throws
        // IllegalArgumentException, so this method never returns false, and a null string fails
        // here with NullPointerException.
        int index = ORIENTATION_NAMES.indexOf(s.toLowerCase());
        switch (index) {
            default:
                throw new IllegalArgumentException("value");
            case 0:
                v[0] = GlyphOrientation.MIXED_RIGHT;
                break;

            case 1:
                v[0] = GlyphOrientation.UPRIGHT;
                break;

            case 2:
                v[0] = GlyphOrientation.SIDEWAYS_RIGHT;
                break;

            case 3:
                v[0] = GlyphOrientation.SIDEWAYS_LEFT;
                break;

            case 4:
                v[0] = GlyphOrientation.SIDEWAYS;
                break;

            case 5:
                v[0] = GlyphOrientation.USE_GLYPH_ORIENTATION;
                break;
        }
        return true;
    }

    @Override
    public String format(GlyphOrientation value) {
        String s;
        switch (value) {
            // Any value without a case throws, and a null value fails at the switch with
            // NullPointerException.
            default:
                throw new IllegalArgumentException("value");

            case MIXED_RIGHT:
                s = "mixed-right";
                break;

            case UPRIGHT:
                s = "upright";
                break;

            case SIDEWAYS_RIGHT:
                s = "sideways-right";
                break;

            case SIDEWAYS_LEFT:
                s = "sideways-left";
                break;

            case SIDEWAYS:
                s = "sideways";
                break;

            case USE_GLYPH_ORIENTATION:
                s = "use-glyph-orientation";
                break;
        }
        return s;
    }

    @Override
    public boolean tryGetFromCode(Token3 token, GlyphOrientation[] v) {
        boolean result = true;
        switch (token.getCode()) {
            // Unknown codes still set v[0] to MIXED_RIGHT, so callers must check the return value
            // rather than the array.
            default:
                v[0] = GlyphOrientation.MIXED_RIGHT;
                result = false;
                break;

            case 307:
                v[0] = GlyphOrientation.MIXED_RIGHT;
                break;

            case 308:
                v[0] = GlyphOrientation.UPRIGHT;
                break;

            case 309:
                v[0] = GlyphOrientation.SIDEWAYS_RIGHT;
                break;

            case 310:
                v[0] = GlyphOrientation.SIDEWAYS_LEFT;
                break;

            case 311:
                v[0] = GlyphOrientation.SIDEWAYS;
                break;

            case 312:
                v[0] = GlyphOrientation.USE_GLYPH_ORIENTATION;
                break;
        }
        return result;
    }
}
