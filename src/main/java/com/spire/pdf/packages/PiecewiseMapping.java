package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

import java.util.Iterator;

/**
 * A piecewise function built from forward segments and inverse segments; a value is
 * handled by the first segment whose range contains it
 */
public class PiecewiseMapping implements NumericFunction
{
    /** @see #getForwardSegments() **/
    private HintCollection[] forwardSegments;
    
    /** @see #getInverseSegments() **/
    private HintCollection[] inverseSegments;
    
    /**
     * Instantiates a new piecewise mapping function
     * 
     * @param forwardSegments forward segments, each row holding pairs of values,
     *                        one pair per segment
     * @param inverseSegments inverse segments, each row holding pairs of values,
     *                        one pair per segment
     */
    public PiecewiseMapping(double[][] forwardSegments, double[][] inverseSegments)
    {
        this.forwardSegments = new HintCollection[forwardSegments.length];
        this.inverseSegments = new HintCollection[inverseSegments.length];
        for (int i = 0; i < forwardSegments.length; i++)
        {
            this.forwardSegments[i] = new HintCollection();
            for (int j = 0; j < forwardSegments[i].length;)
            {
                this.forwardSegments[i].add(new Slider(forwardSegments[i][j++], forwardSegments[i][j++]));
            }
        }
        for (int i = 0; i < inverseSegments.length; i++)
        {
            this.inverseSegments[i] = new HintCollection();
            for (int j = 0; j < inverseSegments[i].length;)
            {
                this.inverseSegments[i].add(new Slider(inverseSegments[i][j++], inverseSegments[i][j++]));
            }
        }
    }

    @Override
    public double evaluate(double value)
    {
        for (HintCollection segments : forwardSegments)
        {
            Iterator iterator = segments.iterator();
            while (iterator.hasNext())
            {
                Slider segment = (Slider) iterator.next();
                if (segment.isInRange(value))
                {
                    return segment.evaluate(value);
                }
            }
        }
        for (HintCollection segments : inverseSegments)
        {
            Iterator iterator = segments.iterator();
            while (iterator.hasNext())
            {
                Slider segment = (Slider) iterator.next();
                if (segment.isInRange(value))
                {
                    return segment.evaluate(value);
                }
            }
        }
        return value;
    }

    /**
     * Obtains the inverse segments
     * 
     * @return the inverse segments
     */
    public HintCollection[] getInverseSegments()
    {
        return inverseSegments;
    }

    @Override
    public boolean isInRange(double value)
    {
        for (HintCollection segments : forwardSegments)
        {
            Iterator iterator = segments.iterator();
            while (iterator.hasNext())
            {
                if (((Slider) iterator.next()).isInRange(value))
                {
                    return true;
                }
            }
        }
        for (HintCollection segments : inverseSegments)
        {
            Iterator iterator = segments.iterator();
            while (iterator.hasNext())
            {
                if (((Slider) iterator.next()).isInRange(value))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Obtains the forward segments
     * 
     * @return the forward segments
     */
    public HintCollection[] getForwardSegments()
    {
        return forwardSegments;
    }
}
