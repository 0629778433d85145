/*
 * Converts between overflow keywords, lexer tokens and Overflow values, handing results back
 * through one-element arrays.
 */
package com.spire.pdf.packages;

/**
 * Converts strings to and from <see cref="Overflow"/> values.
 */
public  class OverflowConverter extends BaseConverter<Overflow>
{
    /**
     * The cases in parseValue follow this keyword order: auto 0, hidden 1, scroll 2, visible 3.
     */
    private static final  AnnotationTypeTable overflowKeywords;

    static {
        overflowKeywords = new AnnotationTypeTable(
                "auto", "hidden", "scroll", "visible");
    }

    @Override
    public boolean readValue(Token3 token, Overflow[] value)
    {
        boolean success = true;
        // token type codes mapped directly to overflow values
        switch (token.getType())
        {
            case 81:
                value[0] = Overflow.SCROLL;
                break;
            case 88:
                value[0] = Overflow.HIDDEN;
                break;
            case 97:
                value[0] = Overflow.AUTO;
                break;
            case 179:
                value[0] = Overflow.Visible;
                break;
            // An unrecognised token type still stores Visible but reports failure, so callers can
            // tell a default from a match.
            default:
                value[0] = Overflow.Visible;
                success = false;
                break;
        }
        return success;
    }

    @Override
    public String formatValue(Overflow value)
    {
        // Inverse of parseValue: each constant maps to the lowercase keyword that parseValue
        // accepts.
        switch(value)
        {
            case AUTO:
                return "auto";
            case HIDDEN:
                return "hidden";
            case SCROLL:
                return "scroll";
            case Visible:
                return "visible";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean parseValue(String value, Overflow[] result)
    {
        // Lowercasing makes the match case-insensitive, e.g. "Hidden" finds index 1 and yields
        // HIDDEN; a null string throws NullPointerException.
        switch (overflowKeywords.indexOf(value.toLowerCase()))
        {
            case 0:
                result[0] = Overflow.AUTO;
                return true;
            case 1:
                result[0] = Overflow.HIDDEN;
                return true;
            case 2:
                result[0] = Overflow.SCROLL;
                return true;
            case 3:
                result[0] = Overflow.Visible;
                return true;
            default:
                // Unlike readValue, an unknown keyword throws instead of returning false, so this
                // method never returns false.
                throw new IllegalArgumentException("value");
        }
    }
}
