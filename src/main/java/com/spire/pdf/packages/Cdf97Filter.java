package com.spire.pdf.packages;

public class Cdf97Filter extends WaveletFilter
{

    public static final float LIFT_ALPHA = -0.052980117F;
    public static final float LIFT_BETA = 0.8829111F;
    public static final float LIFT_GAMMA = -1.5861343F;
    public static final float LIFT_DELTA = 0.44350687F;
    public static final float SCALE_K = 1.2301741F;
    public static final float INV_SCALE = 0.8128931F;
    /**
     * Seven taps, three on each side of the centre; getLowPassTaps hands out this shared static
     * array, so writing into it changes it for every instance.
     */
    private static float LOW_PASS_TAPS[] = {
        -0.091272F, -0.057544F, 0.591272F, 1.115087F, 0.591272F, -0.057544F, -0.091272F
    };
    /**
     * Nine taps, four on each side of the centre, shared in the same way.
     */
    private static float HIGH_PASS_TAPS[] = {
        0.026749F, 0.016864F, -0.078223F, -0.266864F, 0.602949F, -0.266864F, -0.078223F, 0.016864F, 0.026749F
    };

    public Cdf97Filter()
    {
    }

    @Override
    public boolean isReversible()
    {
        return false;
    }

    @Override
    public int getImplementationType()
    {
        return 0;
    }

    @Override
    public int getSynthesisLowNegSupport()
    {
        return 3;
    }

    @Override
    public int getSynthesisLowPosSupport()
    {
        return 3;
    }

    @Override
    public int getAnalysisLowPosSupport()
    {
        return 4;
    }

    @Override
    public int getFilterType()
    {
        return WaveletFilterTypes.TYPE_CODE;
    }

    @Override
    public float[] getLowPassTaps()
    {
        return LOW_PASS_TAPS;
    }

    @Override
    public float[] getHighPassTaps()
    {
        return HIGH_PASS_TAPS;
    }

    @Override
    public int getAnalysisLowNegSupport()
    {
        return 4;
    }

    @Override
    public int getSynthesisHighPosSupport()
    {
        return 4;
    }

    @Override
    public int getSynthesisHighNegSupport()
    {
        return 4;
    }

    @Override
    public int getAnalysisHighPosSupport()
    {
        return 3;
    }

    @Override
    public int getAnalysisHighNegSupport()
    {
        return 3;
    }

    // Lifting steps for a signal whose first sample is a low-pass sample
    @Override
    public void analyzeLowFirst(float in[], int inOff, int len, int inStep, float low[], int lowOff, int lowStep, float high[], int highOff, 
            int highStep)
    {
        // Input samples sit at inOff + k*inStep; even k feed low and odd k feed high, giving
        // ceil(len/2) lows and floor(len/2) highs. E.g. for len 4: high[0] = in1 + G(in0+in2),
        // high[1] = in3 + 2G*in2, low[0] = in0 + 2A*high[0], low[1] = in2 + A(high[0]+high[1]).
        int step2 = 2 * inStep;
        int end = len - 1;
        int k = 1;
        int inPos;
        int highPos = highOff;
        for(inPos = inOff + inStep; k < end;)
        {
            high[highPos] = in[inPos] + LIFT_GAMMA * (in[inPos - inStep] + in[inPos + inStep]);
            inPos += step2;
            k += 2;
            highPos += highStep;
        }

        // With an even len the last sample is odd and has no right neighbour, so its left
        // neighbour counts twice.
        if(len % 2 == 0)
            high[highPos] = in[inPos] + (LIFT_GAMMA + LIFT_GAMMA) * in[inPos - inStep];
        if(len > 1)
            low[lowOff] = in[inOff] + (LIFT_ALPHA + LIFT_ALPHA) * high[highOff];
        else
            low[lowOff] = in[inOff];
        inPos = inOff + step2;
        int lowPos = lowOff + lowStep;
        highPos = highOff + highStep;
        for(k = 2; k < end;)
        {
            low[lowPos] = in[inPos] + LIFT_ALPHA * (high[highPos - highStep] + high[highPos]);
            inPos += step2;
            lowPos += lowStep;
            k += 2;
            highPos += highStep;
        }

        // With an odd len the last sample is even, and its missing right high is mirrored from the
        // left one.
        if(len % 2 == 1 && len > 2)
            low[lowPos] = in[inPos] + (LIFT_ALPHA + LIFT_ALPHA) * high[highPos - highStep];
        highPos = highOff;
        lowPos = lowOff;
        for(k = 1; k < end;)
        {
            high[highPos] += LIFT_BETA * (low[lowPos] + low[lowPos + lowStep]);
            lowPos += lowStep;
            k += 2;
            highPos += highStep;
        }

        if(len % 2 == 0)
            high[highPos] += (LIFT_BETA + LIFT_BETA) * low[lowPos];
        if(len > 1)
            low[lowOff] += (LIFT_DELTA + LIFT_DELTA) * high[highOff];
        lowPos = lowOff + lowStep;
        highPos = highOff + highStep;
        for(k = 2; k < end;)
        {
            low[lowPos] += LIFT_DELTA * (high[highPos - highStep] + high[highPos]);
            lowPos += lowStep;
            k += 2;
            highPos += highStep;
        }

        if(len % 2 == 1 && len > 2)
            low[lowPos] += (LIFT_DELTA + LIFT_DELTA) * high[highPos - highStep];
        // Scales the first len>>1 pairs; an odd length leaves one extra low, which is handled
        // after the loop.
        for(k = 0; k < len >> 1;)
        {
            low[lowOff] *= INV_SCALE;
            high[highOff] *= SCALE_K;
            lowOff += lowStep;
            k++;
            highOff += highStep;
        }

        if(len % 2 == 1 && len != 1)
            low[lowOff] *= INV_SCALE;
    }

    // Lifting steps for a signal whose first sample is a high-pass sample
    @Override
    public void analyzeHighFirst(float in[], int inOff, int len, int inStep, float low[], int lowOff, int lowStep, float high[], int highOff, 
            int highStep)
    {
        // Here even k feed high and odd k feed low, so the highs get the extra sample when len is
        // odd.
        int step2 = 2 * inStep;
        if(len > 1)
            high[highOff] = in[inOff] + (LIFT_GAMMA + LIFT_GAMMA) * in[inOff + inStep];
        else
            high[highOff] = in[inOff] * 2.0F;
        int inPos = inOff + step2;
        int highPos = highOff + highStep;
        int k;
        for(k = 2; k < len - 1;)
        {
            high[highPos] = in[inPos] + LIFT_GAMMA * (in[inPos - inStep] + in[inPos + inStep]);
            inPos += step2;
            k += 2;
            highPos += highStep;
        }

        if(len % 2 == 1 && len > 1)
            high[highPos] = in[inPos] + (LIFT_GAMMA + LIFT_GAMMA) * in[inPos - inStep];
        int lowPos = lowOff;
        inPos = inOff + inStep;
        highPos = highOff;
        for(k = 1; k < len - 1;)
        {
            low[lowPos] = in[inPos] + LIFT_ALPHA * (high[highPos] + high[highPos + highStep]);
            inPos += step2;
            lowPos += lowStep;
            k += 2;
            highPos += highStep;
        }

        if(len > 1 && len % 2 == 0)
            low[lowPos] = in[inPos] + (LIFT_ALPHA + LIFT_ALPHA) * high[highPos];
        if(len > 1)
            high[highOff] += (LIFT_BETA + LIFT_BETA) * low[lowOff];
        highPos = highOff + highStep;
        lowPos = lowOff;
        for(k = 2; k < len - 1;)
        {
            high[highPos] += LIFT_BETA * (low[lowPos] + low[lowPos + lowStep]);
            lowPos += lowStep;
            k += 2;
            highPos += highStep;
        }

        if(len > 1 && len % 2 == 1)
            high[highPos] += (LIFT_BETA + LIFT_BETA) * low[lowPos];
        highPos = highOff;
        lowPos = lowOff;
        for(k = 1; k < len - 1;)
        {
            low[lowPos] += LIFT_DELTA * (high[highPos] + high[highPos + highStep]);
            lowPos += lowStep;
            k += 2;
            highPos += highStep;
        }

        if(len > 1 && len % 2 == 0)
            low[lowPos] += (LIFT_DELTA + LIFT_DELTA) * high[highPos];
        for(k = 0; k < len >> 1;)
        {
            low[lowOff] *= INV_SCALE;
            high[highOff] *= SCALE_K;
            lowOff += lowStep;
            k++;
            highOff += highStep;
        }

        // The extra high left by an odd length is scaled here.
        if(len % 2 == 1 && len != 1)
            high[highOff] *= SCALE_K;
    }

    @Override
    public boolean hasSufficientOverlap(int i, int j, int k)
    {
        boolean flag = true;
        // Requires the first argument to be at least 4, and the second at least 3 when the third
        // is even, otherwise at least 4; e.g. (4, 3, 1) gives false.
        if(k % 2 == 0)
            flag = i >= 4 && j >= 3;
        else
            flag = i >= 4 && j >= 4;
        return flag;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any two Cdf97Filter instances compare equal, since the class has no instance fields.
        return obj == this || obj instanceof Cdf97Filter;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        return "";
    }
}
