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

    /** The whole number an attribute gives; an attribute left out (empty text) gives 0. */
    public static int parseInteger(String value)
    {
        String text = value == null ? "" : value.trim();
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }
}
