package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueParser extends
        SegmentContainer<AutoLength2> {
    private ValueParser()
    {
        super();
    }

    public ValueParser(Token3 token, IGenericList<Token3> content)
    {
        super(ListKind.SHADING, token, content);
    }

    public ValueParser(AutoLength2 length)
    {
        super(ListKind.SHADING, length);
    }

    public static ValueParser createAuto()
    {
        return new ValueParser(AutoLength2.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength2> createEmpty()
    {
        return new ValueParser();
    }

    /**
     * Builds the value from the content tokens.
     *
     * @param content the content tokens
     * @return the built value
     */
    @Override
    public AutoLength2 buildContent(IGenericList<Token3> content)
    {
        boolean isParseFailed = false;

        SequenceValidator sequenceValidator = new SequenceValidator(getKind(), content);

        sequenceValidator.validate();

        setHasTrailingMark(sequenceValidator.hasTrailingMark());

        AutoLength2 result = null;

        switch (sequenceValidator.getFirst().getType())
        {
            case 0x61:
            {
                result = new AutoLength2(sequenceValidator.getFirst());
                break;
            }
            default:
            {
                SizedFont[] lengthBase = {null};
                isParseFailed = !(new LengthParser().parse(sequenceValidator.getFirst(), lengthBase));
                SizedFont base = lengthBase[0];
                if (isParseFailed)
                {
                    try {
                        throw new ChainException(sequenceValidator.getFirst());
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                result = new AutoLength2(sequenceValidator.getFirst(), base);
            }
            break;
        }
        return result;
    }

    // The enumerations of a chart axis (DrawingML charts, ISO/IEC 29500-1, 21.2.3), each value held
    // as its place among the enumeration's names in case-insensitive alphabetical order (as the
    // axis reads them: 2 is the tick mark none, 1 and 2 the left and right positions); a text that
    // names none gives the default the schema states.

    /** The axis position (ST_AxPos): b, l, r, t. */
    public static int parseMode(String value)
    {
        return indexOf(new String[] { "b", "l", "r", "t" }, value, 0);
    }

    /** A tick mark (ST_TickMark): cross (the default), in, none, out. */
    public static int parseSpan(String value)
    {
        return indexOf(new String[] { "cross", "in", "none", "out" }, value, 0);
    }

    /** The tick labels' position (ST_TickLblPos): high, low, nextTo (the default), none. */
    public static int parseTypeValue(String value)
    {
        return indexOf(new String[] { "high", "low", "nextTo", "none" }, value, 2);
    }

    /** Where the axis crosses the other (ST_Crosses): autoZero (the default), max, min. */
    public static int parseKind(String value)
    {
        return indexOf(new String[] { "autoZero", "max", "min" }, value, 0);
    }

    /** Whether the value axis crosses between categories or at their midpoints (ST_CrossBetween). */
    public static int parseLevel(String value)
    {
        return indexOf(new String[] { "between", "midCat" }, value, 0);
    }

    /** The alignment of the category labels (ST_LblAlgn): ctr (the default), l, r. */
    public static int parseZOrder(String value)
    {
        return indexOf(new String[] { "ctr", "l", "r" }, value, 0);
    }

    /** The place of the text among the names, or the default where it is none of them. */
    private static int indexOf(String[] names, String value, int defaultValue)
    {
        for (int i = 0; i < names.length; i++)
        {
            if (names[i].equals(value))
            {
                return i;
            }
        }
        return defaultValue;
    }

    /** The whole number an attribute gives; an attribute left out (empty text) gives 0. */
    public static int parseInteger(String value)
    {
        String text = value == null ? "" : value.trim();
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }
}
