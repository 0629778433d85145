/*
 * Converts SpeedLevel between lowercase keywords, the enum constants and parser tokens, covering
 * seven levels. parse and format use the same seven words, so a formatted value parses back to the
 * same constant. fromToken maps token types and reports whether one matched.
 */
package com.spire.pdf.packages;

public class SpeedEnumConverter extends BaseConverter<SpeedLevel> {

    /**
     * The order of the words fixes the case numbers that parse uses: x-slow is 0 and slower is 6.
     */
    private static final KeywordTable speedLookup = new KeywordTable(
        "x-slow",
        "slow",
        "medium",
        "fast",
        "x-fast",
        "faster",
        "slower");

    @Override
    public boolean parse(String text, SpeedLevel[] result) {
        // Lowercasing the input makes matching case-insensitive. Null text throws
        // NullPointerException, and an unknown word throws IllegalArgumentException.
        switch (speedLookup.indexOf(text.toLowerCase())) {
            case 0:
                result[0] = SpeedLevel.X_SLOW;
                break;
            case 1:
                result[0] = SpeedLevel.SLOW;
                break;
            case 2:
                result[0] = SpeedLevel.MEDIUM;
                break;
            case 3:
                result[0] = SpeedLevel.FAST;
                break;
            case 4:
                result[0] = SpeedLevel.X_FAST;
                break;
            case 5:
                result[0] = SpeedLevel.FASTER;
                break;
            case 6:
                result[0] = SpeedLevel.SLOWER;
                break;
            default:
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        return true;
    }

    @Override
    public String format(SpeedLevel value) {
        String text;

        // A null value throws NullPointerException at the switch.
        switch (value) {
            case X_SLOW:
                text = "x-slow";
                break;
            case SLOW:
                text = "slow";
                break;
            case MEDIUM:
                text = "medium";
                break;
            case FAST:
                text = "fast";
                break;
            case X_FAST:
                text = "x-fast";
                break;
            case FASTER:
                text = "faster";
                break;
            case SLOWER:
                text = "slower";
                break;
            default:
                throw new IllegalArgumentException("value");
        }

        return text;
    }

    @Override
    public boolean fromToken(Token3 token, SpeedLevel[] result) {
        boolean matched;

        // Token types run 0xfe, 0xff and then 0x100 to 0x103, with MEDIUM on 0x57 outside that
        // run.
        switch (token.getType()) {
            case 0xfe:
                result[0] = SpeedLevel.X_SLOW;
                matched = true;
                break;
            case 0xff:
                result[0] = SpeedLevel.SLOW;
                matched = true;
                break;
            case 0x57:
                result[0] = SpeedLevel.MEDIUM;
                matched = true;
                break;
            case 0x100:
                result[0] = SpeedLevel.FAST;
                matched = true;
                break;
            case 0x101:
                result[0] = SpeedLevel.X_FAST;
                matched = true;
                break;
            case 0x102:
                result[0] = SpeedLevel.FASTER;
                matched = true;
                break;
            case 0x103:
                result[0] = SpeedLevel.SLOWER;
                matched = true;
                break;
            default:
                // An unmatched token still stores X_SLOW in result[0]; only the false return marks
                // the miss.
                result[0] = SpeedLevel.X_SLOW;
                matched = false;
        }

        return matched;
    }
}
