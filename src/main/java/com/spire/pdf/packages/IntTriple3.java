/*
 * Holds the values of one record whose shape follows the ImageLayout: one value for grayscale or
 * three otherwise, plus one more when the layout has alpha. getRecord packs the active values into
 * a payload of that length, and readFrom checks and unpacks one. The setters and the scalar, delta
 * and values getters refuse values the layout does not use.
 */
package com.spire.pdf.packages;

public class IntTriple3 extends AbstractNamedObject
{
    public final static String EMPTY = "";

    private int alpha;
    private int beta;
    private int gamma;
    private int scalar;
    private int delta;
    /**
     * Read from the inherited context field; instance initializers run after the superclass
     * constructor, so this sees whatever that constructor stored.
     */
    private final ImageLayout layout = context;

    public IntTriple3(ImageLayout layout)
    {
        super("", layout);
    }
    
    private int payloadLength()
    {
        // Examples: grayscale with alpha gives 2, color without alpha 3, color with alpha 4.
        int count = layout.grayscale ? 1 : 3;
        return layout.hasAlpha ? count + 1 : count;
    }

    public int getAlpha()
    {
        return alpha;
    }

    public int getBeta()
    {
        return beta;
    }

    public int getGamma()
    {
        return gamma;
    }

    public int getScalar()
    {
        if (!layout.grayscale)
            throw new PdfRuntimeException5(ExceptionMessages.decodeString(""));

        return scalar;
    }

    public int getDelta()
    {
        if (!layout.hasAlpha)
            throw new PdfRuntimeException5(ExceptionMessages.decodeString(""));

        return delta;
    }

    public int[] getValues()
    {
        // Only color layouts expose the three values; the plain getters for alpha, beta and gamma
        // above do no such check.
        if (layout.grayscale)
            throw new PdfRuntimeException5(ExceptionMessages.decodeString(""));

        return new int[] { this.alpha, this.beta, this.gamma };
    }

    public void setTriple(int a1, int a2,int a3)
    {
        if (layout.grayscale)
            throw new PdfRuntimeException5(FrameBase.decode(""));

        this.alpha = a1;
        this.beta = a2;
        this.gamma = a3;
    }

    public void setScalar(int a)
    {
        if (!layout.grayscale)
            throw new PdfRuntimeException5(FrameBase.decode(""));

        this.scalar = a;
    }

    public void setDelta(int a)
    {
        if (!layout.hasAlpha)
            throw new PdfRuntimeException5(FrameBase.decode(""));

        this.delta = a;
    }



    @Override
    public ChecksumBlock getRecord()
    {
        // Each value is cast to byte, so only its low eight bits are written; 300 becomes 44.
        ChecksumBlock b = newRecord(payloadLength(), true);
        if (layout.grayscale)
        {
            b.data[0] = (byte)scalar;
            if (layout.hasAlpha)
                b.data[1] = (byte)delta;

        }
        else
        {
            b.data[0] = (byte)alpha;
            b.data[1] = (byte)beta;
            b.data[2] = (byte)gamma;
            if (layout.hasAlpha)
                b.data[3] = (byte)delta;
        }
        return b;
    }

    @Override
    public void readFrom(ChecksumBlock b)
    {
        int payloadLength = payloadLength();
        // the trailing alpha value may be missing
        boolean special = layout.hasAlpha && b.length == payloadLength - 1;
        if (!special && b.length != payloadLength)
            throw new PdfRuntimeException5(ExceptionMessages.decodeString("")+ b);

        if (layout.grayscale)
        {
            scalar = PngStreamUtils.byteAt(b.data, 0);
            if (!special && layout.hasAlpha)
                delta = PngStreamUtils.byteAt(b.data, 1);
        }
        else
        {
            alpha = PngStreamUtils.byteAt(b.data, 0);
            beta = PngStreamUtils.byteAt(b.data, 1);
            gamma = PngStreamUtils.byteAt(b.data, 2);
            if (!special && layout.hasAlpha)
                delta = PngStreamUtils.byteAt(b.data, 3);
        }      
    }

    @Override
    public ObjectType2 getValueNode()
    {
        return ObjectType2.VALUE_NODE;
    }

    @Override
    public void copyFrom(RegisteredElement b)
    {
        // Any other RegisteredElement type fails this cast; all five fields are copied whatever
        // the layout.
        IntTriple3 gb = (IntTriple3)b;
        this.scalar = gb.scalar;
        this.alpha = gb.alpha;
        this.beta = gb.beta;
        this.gamma = gb.gamma;
        this.delta = gb.delta;
    }
}
