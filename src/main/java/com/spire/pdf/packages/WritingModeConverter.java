/*
 * Converts between WritingMode values, their token ids 304 to 306, and their lowercase names. All
 * three methods use one order: horizontal-tb, vertical-rl, vertical-lr. NAMES must keep its
 * entries at the indices that parseName's cases expect.
 */
package com.spire.pdf.packages;

public class WritingModeConverter extends BaseConverter<WritingMode>
{

    public WritingModeConverter()
    {
    }

    @Override
    public boolean fromCode(Token3 token, WritingMode result[])
    {
        switch(token.getId())
        {
        case 304:
            result[0] = WritingMode.HORIZONTAL_TB;
            return true;

        case 305:
            result[0] = WritingMode.VERTICAL_RL;
            return true;

        case 306:
            result[0] = WritingMode.VERTICAL_LR;
            return true;
        }
        // Any other id yields HORIZONTAL_TB but returns false, so a caller can tell a default from
        // a match.
        result[0] = WritingMode.HORIZONTAL_TB;
        return false;
    }

    @Override
    public boolean parseName(String s, WritingMode result[])
    {
        // Case is ignored: "Vertical-RL" lowers to "vertical-rl", which is index 1 and gives
        // VERTICAL_RL; an unknown name throws instead of returning false.
        switch(NAMES.indexOf(s.toLowerCase()))
        {
        case 0:
            result[0] = WritingMode.HORIZONTAL_TB;
            return true;

        case 1:
            result[0] = WritingMode.VERTICAL_RL;
            return true;

        case 2:
            result[0] = WritingMode.VERTICAL_LR;
            return true;
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public String formatName(WritingMode mode)
    {
        switch(mode)
        {
        case HORIZONTAL_TB:
            return "horizontal-tb";

        case VERTICAL_RL:
            return "vertical-rl";

        case VERTICAL_LR:
            return "vertical-lr";

        default:
            throw new IllegalArgumentException("value");
        }
    }

    private static final KeywordTable NAMES = new KeywordTable(new String[] {
        "horizontal-tb", "vertical-rl", "vertical-lr"
    });

}
