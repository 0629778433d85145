/*
 * Maps spelling modes between lowercase keywords, parser tokens and back, with parseValue and
 * readValue storing their result in the first slot of the given array.
 */
package com.spire.pdf.packages;

/**
 * Converts spelling modes to and from their text representations.
 */
public class SpellingModeConverter extends BaseConverter<SpellingMode> {
    /**
     * Text representations of the spelling modes.
     */
    private static final KeywordTable modeNames = new KeywordTable("none", "always", "spell-out");

    @Override
    public boolean parseValue(String text, SpellingMode[] value) {
        // Matching ignores case because the text is lowercased first, and a null text throws
        // NullPointerException there. The lookup index follows the table order, so "Always" gives
        // 1 and then Normal.
        switch (modeNames.lookup(text.toLowerCase())) {
            case 0:
                value[0] = SpellingMode.None;
                break;
            case 1:
                value[0] = SpellingMode.Normal;
                break;
            case 2:
                value[0] = SpellingMode.SPELL_OUT;
                break;
            // Unknown text throws instead of returning false, so this method only ever returns
            // true.
            default:
                throw new IllegalArgumentException(StringResources.unscramble(""));
        }
        return true;
    }

    @Override
    public boolean readValue(Token3 t, SpellingMode[] value) {
        boolean result = true;
        switch (t.getType()) {
            case 103:
                value[0] = SpellingMode.Normal;
                break;
            case 70:
                value[0] = SpellingMode.None;
                break;
            case 253:
                value[0] = SpellingMode.SPELL_OUT;
                break;
            // Unrecognised token types store fromCode(0L) and return false rather than throwing.
            default:
                value[0] = SpellingMode.fromCode(0L);
                result = false;
                break;
        }
        return result;
    }

    @Override
    public String formatValue(SpellingMode value) {
        String result;
        // These keywords are exactly the ones parseValue accepts, so formatting and then parsing
        // returns the same mode.
        switch (value) {
            case Normal:
                result = "always";
                break;
            case None:
                result = "none";
                break;
            case SPELL_OUT:
                result = "spell-out";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return result;
    }
}
