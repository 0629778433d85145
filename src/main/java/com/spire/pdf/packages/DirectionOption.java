/*
 * Converts Direction values to and from the lowercase keywords "reverse" and "forward" and to
 * Direction from token kinds. formatValue writes the same keywords that parseValue accepts, so
 * formatting and then parsing gives back the same value.
 */
package com.spire.pdf.packages;

// Converts between direction keywords and Direction values.
public class DirectionOption extends BaseConverter<Direction>
{
    private static final KeywordTable directionTable = new KeywordTable("reverse", "forward");

    // Parses a direction keyword, ignoring case.
    @Override
    public boolean parseValue(String text, Direction[] values)
    {
        // Lowercasing lets "Forward" or "FORWARD" match. The table was built with "reverse" first,
        // so index 0 is REVERSE and index 1 is FORWARD. An unknown keyword throws instead of
        // returning false.
        switch (directionTable.indexOf(text.toLowerCase()))
        {
            case 0:
                values[0] = Direction.REVERSE;
                break;
            case 1:
                values[0] = Direction.FORWARD;
                break;
            default:
                throw new IllegalArgumentException(PdfHelper.decodeString(""));
        }
        return true;
    }

    // Reads a direction from the token kind; other kinds give REVERSE and false.
    @Override
    public boolean readValue(Token3 token, Direction[] values)
    {
        boolean ok = true;
        switch (token.getKind())
        {
            case 0x154:
                values[0] = Direction.REVERSE;
                break;
            case 0x155:
                values[0] = Direction.FORWARD;
                break;
            // The slot is filled even on failure, so a caller that ignores the result still reads
            // REVERSE.
            default:
                values[0] = Direction.REVERSE;
                ok = false;
                break;
        }
        return ok;
    }

    @Override
    public String formatValue(Direction value)
    {
        String str;
        switch (value)
        {
            case REVERSE:
                str = "reverse";
                break;
            case FORWARD:
                str = "forward";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return str;
    }
}
