/*
 * Segment container of kind ListKind.AMOUNT whose content is a PaintValue built from tokens.
 * buildContent validates the sequence with SequenceValidator, records whether it ends with a
 * trailing mark, and parses only the first token. Type codes 85 to 87 are read as a ShapeKind2 and
 * all other codes as a SizedFont length. When parsing fails, a ChainException is thrown and caught
 * at once and its stack trace printed. The PaintValue is then built from result[0] as it stands
 * after the failed parse.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionNode3
    extends SegmentContainer<PaintValue>
{

    /**
     * Bare instance returned by createEmpty.
     */
    private ExpressionNode3()
        
    {
    }

    public ExpressionNode3(Token3 source, IGenericList<Token3> tokens)
        
    {
        super(ListKind.AMOUNT, source, tokens);
    }

    public ExpressionNode3(Token3 source, Token3[] tokens)
        
    {
        super(ListKind.AMOUNT, source, tokens);
    }

    public ExpressionNode3(PaintValue content)
        
    {
        super(ListKind.AMOUNT, content);
    }

    /**
     * A value from an empty token with ShapeKind2.DEFAULT.
     */
    public static ExpressionNode3 createDefault()
    {
        return new ExpressionNode3(new PaintValue(
            Token3.createEmpty(), ShapeKind2.DEFAULT));
    }

    @Override
    public SegmentContainer<PaintValue> createEmpty()
    {
        return new ExpressionNode3();
    }

    @Override
    public PaintValue buildContent(IGenericList<Token3> tokens)
        
    {
        SequenceValidator stAL =
            new SequenceValidator(getSource(), tokens);
        stAL.validate();
        // The trailing-mark flag comes from the validator, so it is set even when parsing below
        // fails.
        setTrailingMark(stAL.hasTrailingMark());

        Token3 token = stAL.getFirst();

        PaintValue key;
        switch (token.getTypeCode())
        {
            case 85:
            case 86:
            case 87:
                ShapeKind2[] result = new ShapeKind2[1];
                // The one-element array serves as an out parameter that tryParse fills, and fmt is
                // true when parsing failed.
                boolean fmt = !new IntParser
                    <ShapeKind2>().tryParse(token, result);
                ShapeKind2 value = result[0];
                if (fmt)
                {
                    try
                    {
                    	throw new ChainException(token);
					} catch (ChainException e) {
						e.printStackTrace();
					}
                }
                key = new PaintValue(token, value);
                break;
            default:
                SizedFont[] result2 = new SizedFont[1];
                // Any code other than 85 to 87 is parsed as a length into the same kind of
                // one-element slot.
                boolean fmt2 = !new LengthParser().tryParse(token, result2);
                SizedFont value2 = result2[0];
                if (fmt2)
                {
                    try
					{
						throw new ChainException(token);
					}
					catch (ChainException e)
					{
						e.printStackTrace();
					}
                }
                key = new PaintValue(token, value2);
                break;
        }

        return key;
    }
}
