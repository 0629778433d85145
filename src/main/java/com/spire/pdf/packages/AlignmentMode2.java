/*
 * Converts between integer alignment codes and text labels: fromLabel parses a label into a code,
 * while toLabel and toAltLabel render a code using two different label sets.
 */
package com.spire.pdf.packages;

@Experimental
public final class AlignmentMode2
{
    private AlignmentMode2() {}

    /**
     * NONE, LEFT and RIGHT round-trip through the label methods; AUTO is never returned by
     * fromLabel and is left out of allValues.
     */
    public static final int NONE = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int AUTO = 3;

    public static int fromLabel(String label)
    {
        if ("".equals(label))
        {
            return NONE;
        }

        if (BitStream.decodeString("").equals(label))
        {
            return LEFT;
        }

        if (SequenceCursor.decodeString("").equals(label))
        {
            return RIGHT;
        }

        // Any label matching none of the three checks, including null, ends here with
        // IllegalArgumentException.
        throw new IllegalArgumentException(BitStream.decodeString(""));
    }


    public static String toLabel(int mode)
    {
        switch (mode)
        {
            case NONE:
                return "";
            case LEFT:
                return SequenceCursor.decodeString("");
            case RIGHT:
                return BitStream.decodeString("");
            // AUTO and any unknown code share this branch.
            default:
                return SequenceCursor.decodeString("");
        }
    }

    public static String toAltLabel(int mode)
    {
        switch (mode)
        {
            case NONE:
                return "";
            case LEFT:
                return BitStream.decodeString("");
            case RIGHT:
                return SequenceCursor.decodeString("");
            default:
                return BitStream.decodeString("");
        }
    }

    public static int[] allValues()
    {
        return new int[]{NONE, LEFT, RIGHT};
    }

}
