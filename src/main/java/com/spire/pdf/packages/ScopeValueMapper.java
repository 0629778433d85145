/*
 * Converts ScopeValue to and from its token kind and its lowercase name, and supports only INSIDE
 * and OUTSIDE.
 */
package com.spire.pdf.packages;

public class ScopeValueMapper extends BaseConverter<ScopeValue>
{
  private static final KeywordTable positionNames;

    static
    {
        // parseText relies on this order: index 0 is inside and index 1 is outside.
        positionNames = new KeywordTable("inside", "outside");
    }

    @Override
    public boolean parseCode(Token3 token, ScopeValue[] result)
    {
        // token kind 161 selects outside, 162 selects inside
        switch (token.getKind())
        {
            case 161:
                result[0] = ScopeValue.OUTSIDE;
                return true;
            case 162:
                result[0] = ScopeValue.INSIDE;
                return true;
        }
        // Any other kind still writes fromValue(0L) into result, so callers must check the return
        // value rather than result[0].
        result[0] = ScopeValue.fromValue(0L);
        return false;
    }

    @Override
    public boolean parseText(String text, ScopeValue[] result)
    {
        // The text is lowercased first, so Inside and INSIDE both match. Unknown text throws
        // instead of returning false, and null text fails in toLowerCase.
        switch (positionNames.indexOf(text.toLowerCase()))
        {
            case 0:
                result[0] = ScopeValue.INSIDE;
                break;

            case 1:
                result[0] = ScopeValue.OUTSIDE;
                break;

            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public String formatValue(ScopeValue value)
    {
        String vString;
        switch (value)
        {
            case INSIDE:
                vString = "inside";
                break;

            case OUTSIDE:
                vString = "outside";
                break;

            default:
                // Reached by any other ScopeValue constant; a null value fails earlier, when the
                // switch reads it.
                throw new IllegalArgumentException("value");
        }
        return vString;
    }
}
