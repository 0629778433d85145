/*
 * Converts HorizontalAlignment values to and from keywords and token type codes. decodeCode maps a
 * token's numeric type, parseName maps a lower-cased keyword by its position in alignmentKeywords,
 * and toKeyword writes the keyword back. The two parse methods return their value through the
 * first slot of a one-element array that the caller supplies.
 */
package com.spire.pdf.packages;

public class HorizontalAlignmentConverter extends BaseConverter<HorizontalAlignment>
{

    /**
     * Positions 0 to 10 here are the case labels that parseName switches on, so reordering or
     * inserting entries changes which alignment each keyword yields.
     */
    private static final AnnotationTypeTable alignmentKeywords = new AnnotationTypeTable("left-side", "", "left", "center-left", "center", "center-right", "right", "far-right", "right-side", "leftwards", "rightwards");

    @Override
    public boolean decodeCode(Token3 token, HorizontalAlignment[] result)
    {
        // result[0] is written on every path, so a caller still gets LEFT_SIDE when this returns
        // false. For example, type 216 gives CENTER_LEFT and true, while type 99 gives LEFT_SIDE
        // and false.
        boolean known = true;
        switch (token.getType())
        {
        case 71:
            result[0] = HorizontalAlignment.LEFT;
            break;

        case 72:
            result[0] = HorizontalAlignment.CENTER;
            break;

        case 73:
            result[0] = HorizontalAlignment.RIGHT;
            break;

        case 214:
            result[0] = HorizontalAlignment.LEFT_SIDE;
            break;

        case 215:
            result[0] = HorizontalAlignment.OUTER_LEFT;
            break;

        case 216:
            result[0] = HorizontalAlignment.CENTER_LEFT;
            break;

        case 217:
            result[0] = HorizontalAlignment.CENTER_RIGHT;
            break;

        case 218:
            result[0] = HorizontalAlignment.FAR_RIGHT;
            break;

        case 219:
            result[0] = HorizontalAlignment.RIGHT_SIDE;
            break;

        case 220:
            result[0] = HorizontalAlignment.LEFTWARDS;
            break;

        case 221:
            result[0] = HorizontalAlignment.RIGHTWARDS;
            break;

        default:
            result[0] = HorizontalAlignment.LEFT_SIDE;
            known = false;
            break;
        }
        return known;
    }

    @Override
    public String toKeyword(HorizontalAlignment alignment)
    {
        String keyword;
        // A null alignment makes this switch throw NullPointerException before the default branch
        // is reached.
        switch (alignment)
        {
        case LEFT_SIDE:
            keyword = "left-side";
            break;

        case OUTER_LEFT:
            keyword = "";
            break;

        case LEFT:
            keyword = "left";
            break;

        case CENTER_LEFT:
            keyword = "center-left";
            break;

        case CENTER:
            keyword = "center";
            break;

        case CENTER_RIGHT:
            keyword = "center-right";
            break;

        case RIGHT:
            keyword = "right";
            break;

        case FAR_RIGHT:
            keyword = "far-right";
            break;

        case RIGHT_SIDE:
            keyword = "right-side";
            break;

        case LEFTWARDS:
            keyword = "leftwards";
            break;

        case RIGHTWARDS:
            keyword = "rightwards";
            break;

        default:
            throw new IllegalArgumentException("value");
        }
        return keyword;
    }

    @Override
    public boolean parseName(String keyword, HorizontalAlignment[] result)
    {
        // parsed is never cleared, so this method either returns true or throws. A name whose
        // position falls outside 0 to 10 goes to the default branch and raises
        // IllegalArgumentException instead of returning false.
        boolean parsed = true;
        // Lower-casing first makes matching case-insensitive against the lowercase table entries,
        // so "Center" selects position 4 and CENTER. A null keyword throws NullPointerException
        // here.
        switch (alignmentKeywords.indexOf(keyword.toLowerCase()))
        {
        case 0:
            result[0] = HorizontalAlignment.LEFT_SIDE;
            break;

        case 1:
            result[0] = HorizontalAlignment.OUTER_LEFT;
            break;

        case 2:
            result[0] = HorizontalAlignment.LEFT;
            break;

        case 3:
            result[0] = HorizontalAlignment.CENTER_LEFT;
            break;

        case 4:
            result[0] = HorizontalAlignment.CENTER;
            break;

        case 5:
            result[0] = HorizontalAlignment.CENTER_RIGHT;
            break;

        case 6:
            result[0] = HorizontalAlignment.RIGHT;
            break;

        case 7:
            result[0] = HorizontalAlignment.FAR_RIGHT;
            break;

        case 8:
            result[0] = HorizontalAlignment.RIGHT_SIDE;
            break;

        case 9:
            result[0] = HorizontalAlignment.LEFTWARDS;
            break;

        case 10:
            result[0] = HorizontalAlignment.RIGHTWARDS;
            break;

        default:
            throw new IllegalArgumentException(StringDecoder9.decode(""));
        }
        return parsed;
    }
}
