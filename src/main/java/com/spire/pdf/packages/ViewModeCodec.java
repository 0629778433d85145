/*
 * Converts between the four view mode options and their lowercase names, and also from parser
 * keyword tokens. Name parsing throws on anything unknown. Token parsing falls back to SCROLLBAR
 * and returns false.
 */
package com.spire.pdf.packages;

public class ViewModeCodec extends BaseConverter<ViewModeOption> {
    private static final KeywordTable modeNames = new KeywordTable(
            "scrollbar",
            "panner",
            "move",
            "marquee");

    @Override
    public boolean tryParse(String value, ViewModeOption[] outKind) {
        // The value is lowercased before lookup, so "Panner" gives index 1 and PANNER. A null
        // value fails on toLowerCase.
        switch (modeNames.indexOf(value.toLowerCase())) {
            case 0:
                outKind[0] = ViewModeOption.SCROLLBAR;
                break;
            case 1:
                outKind[0] = ViewModeOption.PANNER;
                break;
            case 2:
                outKind[0] = ViewModeOption.MOVE;
                break;
            case 3:
                outKind[0] = ViewModeOption.MARQUEE;
                break;
            default:
                // An unknown name throws, so this method never returns false.
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public String format(ViewModeOption value) {
        String result;
        // Gives the same names that tryParse accepts, so the two methods round-trip. A null value
        // fails at the switch.
        switch (value) {
            case SCROLLBAR:
                result = "scrollbar";
                break;
            case PANNER:
                result = "panner";
                break;
            case MOVE:
                result = "move";
                break;
            case MARQUEE:
                result = "marquee";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return result;
    }

    @Override
    public boolean tryParseToken(Token3 token, ViewModeOption[] dest) {
        boolean success = true;

        // Keyword ids follow a different order from the name table: 112 is MOVE, and 329, 330 and
        // 331 are SCROLLBAR, PANNER and MARQUEE.
        switch (token.getKeywordId()) {
            case 112:
                dest[0] = ViewModeOption.MOVE;
                break;
            case 329:
                dest[0] = ViewModeOption.SCROLLBAR;
                break;
            case 330:
                dest[0] = ViewModeOption.PANNER;
                break;
            case 331:
                dest[0] = ViewModeOption.MARQUEE;
                break;
            default:
                // An unknown id still writes SCROLLBAR into dest, so the slot is never left unset,
                // but false tells the caller that the id did not match.
                dest[0] = ViewModeOption.SCROLLBAR;
                success = false;
        }
        return success;
    }
}
