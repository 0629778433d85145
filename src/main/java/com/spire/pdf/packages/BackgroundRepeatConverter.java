/*
 * Converts the four BackgroundRepeat values to and from their keyword text, and from parsed
 * tokens. formatValue maps a value to its keyword, parseValue maps a token type to a value and
 * reports whether it matched, and parseString looks the lowercased text up in REPEAT_NAMES. Each
 * parse writes its result into element 0 of a caller-supplied array, which must have at least one
 * element.
 */
package com.spire.pdf.packages;

/**
 * Implements conversion logic for the BackgroundRepeat syntax class.
 *
 */
public class BackgroundRepeatConverter extends BaseConverter<BackgroundRepeat> {
    /**
     * Lookup table of strings representing BackgroundRepeat values.
     */
    private static final KeywordTable REPEAT_NAMES =
            new KeywordTable("repeat", "repeat-x", "repeat-y", "no-repeat");

    @Override
    public String formatValue(BackgroundRepeat value) {
        String result;

        switch (value) {
            case Repeat:
                result = "repeat";
                break;
            case REPEAT_X:
                result = "repeat-x";
                break;
            case REPEAT_Y:
                result = "repeat-y";
                break;
            case NO_REPEAT:
                result = "no-repeat";
                break;
            default:
                // Any value not matched above ends here with an IllegalArgumentException; a null
                // value fails earlier, at the switch itself, with a NullPointerException.
                throw new IllegalArgumentException("value");
        }

        return result;
    }

    @Override
    public boolean parseValue(Token3 token, BackgroundRepeat[] values) {
        boolean succeeded;

        // Token types 77 to 80 select the four values in the same order as REPEAT_NAMES.
        switch (token.getType()) {
            case 77:
                values[0] = BackgroundRepeat.Repeat;
                succeeded = true;
                break;

            case 78:
                values[0] = BackgroundRepeat.REPEAT_X;
                succeeded = true;
                break;

            case 79:
                values[0] = BackgroundRepeat.REPEAT_Y;
                succeeded = true;
                break;

            case 80:
                values[0] = BackgroundRepeat.NO_REPEAT;
                succeeded = true;
                break;

            // On an unmatched token values[0] is still set, to REPEAT_X, so callers must check the
            // returned false rather than the array contents.
            default:
                values[0] = BackgroundRepeat.REPEAT_X;
                succeeded = false;
                break;
        }

        return succeeded;
    }

    @Override
    public boolean parseString(String text, BackgroundRepeat[] values) {
        // Lowercasing first makes the match ignore case; for example, "Repeat-X" finds index 1 and
        // yields REPEAT_X.
        switch (REPEAT_NAMES.indexOf(text.toLowerCase())) {
            case 0:
                values[0] = BackgroundRepeat.Repeat;
                break;

            case 1:
                values[0] = BackgroundRepeat.REPEAT_X;
                break;

            case 2:
                values[0] = BackgroundRepeat.REPEAT_Y;
                break;

            case 3:
                values[0] = BackgroundRepeat.NO_REPEAT;
                break;

            // Unrecognised text throws instead of returning false, so this method returns true
            // whenever it returns at all.
            default:
                throw new IllegalArgumentException(Messages6.decode(""));
        }

        return true;
    }
}
