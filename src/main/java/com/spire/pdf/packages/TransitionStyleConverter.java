/*
 * Converts TransitionMode values to and from the names scroll, slide and alternate, and maps
 * numeric token codes to modes.
 */
package com.spire.pdf.packages;

public class TransitionStyleConverter extends BaseConverter<TransitionMode>
{
    private static final KeywordTable modeNames = new KeywordTable("scroll", "slide", "alternate");

    public TransitionStyleConverter()
    {
    }

    @Override
    public String formatValue(TransitionMode value)
    {
        // A null value throws NullPointerException from the enum switch.
        switch (value)
        {
            case SCROLL: return "scroll";
            case SLIDE: return "slide";
            case Alternate: return "alternate";
            default: throw new IllegalArgumentException("value"); // shouldn't happen
        }
    }

    @Override
    public boolean parseValue(String text, TransitionMode[] out_value)
    {
        // Lowercasing makes the lookup case-insensitive, so "Slide" matches index 1.
        String s = text.toLowerCase();
        switch (modeNames.indexOf(s))
        {
            case 0: out_value[0] = TransitionMode.SCROLL; break;
            case 1: out_value[0] = TransitionMode.SLIDE; break;
            case 2: out_value[0] = TransitionMode.Alternate; break;
            // Unknown text throws instead of returning false.
            default: throw new IllegalArgumentException(ScaleMetrics.decodeString(""));
        }
        return true;
    }

    @Override
    public boolean fromCode(Token3 token, TransitionMode[] out_value)
    {
        boolean retval = true;
        switch (token.getCode())
        {
            case 81: out_value[0] = TransitionMode.SCROLL; break;
            case 342: out_value[0] = TransitionMode.SLIDE; break;
            case 343: out_value[0] = TransitionMode.Alternate; break;
            // An unknown code still sets SCROLL but returns false, so callers must check the
            // result.
            default: out_value[0] = TransitionMode.SCROLL; retval = false; break;
        }
        return retval;
    }
}
