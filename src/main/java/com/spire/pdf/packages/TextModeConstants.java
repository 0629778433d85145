/*
 * Maps the integer codes -1 through 7 to names and back. getNameA and getNameB take each name from
 * one of two decoders, switching between them by value in opposite orders. valueOfName reverses
 * the mapping by testing the candidates one at a time.
 */
package com.spire.pdf.packages;

@Alias
public final class TextModeConstants
{
    private TextModeConstants()
    {
    }

    public static String getNameA(int value)
    {
        String name;

        // Value 0 maps to the empty literal, even values and -1 use NameDecoder, and odd values
        // use LabelDecoder; any other value, including 9, falls to the LabelDecoder default.
        switch (value)
        {
            case -1:
                name = NameDecoder.decode("");
                break;
            case 0:
                name = "";
                break;
            case 1:
                name = LabelDecoder.decode("");
                break;
            case 2:
                name = NameDecoder.decode("");
                break;
            case 3:
                name = LabelDecoder.decode("");
                break;
            case 4:
                name = NameDecoder.decode("");
                break;
            case 5:
                name = LabelDecoder.decode("");
                break;
            case 6:
                name = NameDecoder.decode("");
                break;
            case 7:
                name = LabelDecoder.decode("");
                break;
            default:
                name = LabelDecoder.decode("");
        }

        return name;
    }

    public static String getNameB(int value)
    {
        String name;

        // Reverses getNameA's choice: even values and -1 use LabelDecoder, odd values use
        // NameDecoder, and unlisted values take the NameDecoder default.
        switch (value)
        {
            case -1:
                name = LabelDecoder.decode("");
                break;
            case 0:
                name = "";
                break;
            case 1:
                name = NameDecoder.decode("");
                break;
            case 2:
                name = LabelDecoder.decode("");
                break;
            case 3:
                name = NameDecoder.decode("");
                break;
            case 4:
                name = LabelDecoder.decode("");
                break;
            case 5:
                name = NameDecoder.decode("");
                break;
            case 6:
                name = LabelDecoder.decode("");
                break;
            case 7:
                name = NameDecoder.decode("");
                break;
            default:
                name = NameDecoder.decode("");
        }

        return name;
    }

    public static int[] allValues()
    {
        // Nine codes, with -1 last; VALUE_NINE's 9 is not among them.
        return new int[] {0,1,2,3,4,5,6,7,-1};
    }

    public static int valueOfName(String name)
    {
        int value;

        // Candidates are tested in the order 0, 1 to 7, then -1, so the earliest matching value
        // wins; a name that matches none throws IllegalArgumentException.
        if ("".equals(name)) {
            value = 0;
        }
        else if (NameDecoder.decode("").equals(name)) {
            value = 1;
        }
        else if (LabelDecoder.decode("").equals(name)) {
            value = 2;
        }
        else if (NameDecoder.decode("").equals(name)) {
            value = 3;
        }
        else if (LabelDecoder.decode("").equals(name)) {
            value = 4;
        }
        else if (NameDecoder.decode("").equals(name)) {
            value = 5;
        }
        else if (LabelDecoder.decode("").equals(name)) {
            value = 6;
        }
        else if (NameDecoder.decode("").equals(name)) {
            value = 7;
        }
        else if (LabelDecoder.decode("").equals(name)) {
            value = -1;
        }
        else {
            throw new IllegalArgumentException(NameDecoder.decode(""));
        }

        return value;
    }

    /**
     * These constants name the codes listed in allValues, plus 9.
     */
    public static final int VALUE_FIVE
         = 5;

    public static final int VALUE_NINE
         = 9;

    public static final int VALUE_SIX
         = 6;

    public static final int VALUE_TWO
         = 2;

    public static final int VALUE_THREE
         = 3;

    public static final int VALUE_MINUS_ONE
         = -1;

    public static final int VALUE_FOUR
         = 4;

    public static final int VALUE_ONE
         = 1;

    public static final int VALUE_ZERO
         = 0;

    public static final int VALUE_SEVEN
         = 7;
}
