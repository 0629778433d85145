/*
 * A content operation that is either an inversion with no source or a named operation carrying a
 * TextDecoderA source. The constructor chosen fixes which one it is, and describe reports invert
 * or the token's name accordingly.
 */
package com.spire.pdf.packages;

public class InvertibleOperation
    extends Content
{
    private TextDecoderA blendSource;
    private boolean inverted;

    /**
     * Creates an inverting operation.
     */
    public InvertibleOperation(Token3 operatorToken)
    {
        super(operatorToken);

        inverted = true;
    }

    /**
     * Creates a non-inverting operation with the given source.
     */
    public InvertibleOperation(Token3 operatorToken, TextDecoderA blendSource)
    {
        super(operatorToken);

        inverted = false;

        this.blendSource = blendSource;
    }
    
    public TextDecoderA getBlendSource()
    {
        return blendSource;
    }

    @Override
    public String describe()
    {
        String res;

        if (isInverted())
            res = "invert";
        else
        {
            res = this.getToken().getName();
        }
        return res;
    }

    /**
     * The inverting constructor leaves blendSource null, so calling this on an inverted operation
     * throws NullPointerException.
     */
    public PdfColor getSourceFunction()
    {
        // should be checked that inverted == false
        return blendSource.getColor();
    }

    public boolean isInverted()
    {
        return inverted;
    }
 
}
