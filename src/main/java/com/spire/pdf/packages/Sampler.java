/*
 * Base for samplers over a Source2, keeping a mix ratio between 0 and 1 that starts at 0.5.
 * Subclasses supply the source, the iteration, reset and the searches. wrap and createView both
 * return a SamplerImpl, and createView builds it over a resized View2 of this sampler's source.
 */
package com.spire.pdf.packages;

public abstract class Sampler
{
    public float ratio;
    public static final int FLAG_BIT1 = 0x01;
    public static final int FLAG_BIT2 = 0x02;
    public static final int FLAG_BIT4 = 0x04;
    public static final int FLAG_BIT8 = 0x08;
    public static final int FLAG_BIT16 = 0x10;
    public static final Object lock = new Object();
    private static final BooleanOption emptyState = new BooleanOption(false);

    public Sampler()
    {
        this.ratio = 0.5F;
    }

    public abstract Source2 getSource();

    public abstract GraphicsCanvas2 getIterator();

    public abstract void reset();

    public abstract int indexOf(Predicate predicate);

    public abstract int lastIndexOf(Predicate predicate);

    public abstract Object lookup(String key, Predicate predicate);

    public static Sampler wrap(Source2 source)
    {
        return new SamplerImpl(source);
    }

    public float getRatio()
    {
        return ratio;
    }

    public void setRatio(float height)
    {
        // Both bounds are allowed, so 0 and 1 are accepted while 1.01 throws
        // IllegalArgumentException.
        if(height < 0.0F || height > 1.0F)
        {
            throw new IllegalArgumentException(Messages8.translate(SettingsEntry.decode("")));
        }
        else
        {
            ratio = height;
            return;
        }
    }

    public BooleanOption getDefaultState(PixelBlockSource StateShader)
    {
        // The argument is ignored, and every call returns the same shared false option.
        return emptyState;
    }

    public Sampler createView(int width, int height, int colorSpace)
    {
        ResamplingFilter resampleFilter;
        // Flag 0x10 or 0x04 in colorSpace selects WeightedResampler, so 0x14 and 0x04 use it,
        // while 0x08 falls back to a plain ResamplingFilter.
        if((colorSpace & (FLAG_BIT16 | FLAG_BIT4)) != 0)
        {
            resampleFilter = new WeightedResampler(width, height);
        }
        else
        {
            resampleFilter = new ResamplingFilter(width, height);
        }
        View2 resampledImage = new View2(getSource(), resampleFilter);
        return new SamplerImpl(resampledImage);
    }
}
