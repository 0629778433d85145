/*
 * Converts colour arrays between four components and three sRGB components, and hands the opposite
 * leg to the factory from PixelArrayFactory.ofType(1004). convertFromRgb scales three components
 * by the fourth and gamma-encodes them. convertToXyz gamma-decodes three components and splits
 * them into three normalized values plus their minimum. The other two conversions chain one of
 * these with that factory. Callers share one lazily built instance.
 */
package com.spire.pdf.packages;

final public class CmykColorSpace extends PixelArrayFactory {
    private static final double INVERSE_GAMMA = 5/12d;

    private static PixelArrayFactory instance = null;
    private PixelArrayFactory rgbSpace = PixelArrayFactory.ofType(1004);;

    private CmykColorSpace()
    {
        super(9, 4);
    }

    /**
     * Creation runs under the class lock, so concurrent first calls still build only one instance.
     */
    public final static synchronized PixelArrayFactory getInstance()
    {
        if (instance == null)
            instance = new CmykColorSpace();

        return instance;
    }

    @Override
    public float[] convertToRgb(float[] cmyk)
    {
        return convertToXyz(rgbSpace.convertToRgb(cmyk));
    }

    @Override
    public float[] convertFromRgb(float[] rgb) {
        // The array needs at least four entries; a fourth of 1 makes k zero, so all three outputs
        // encode to 0.
        float r = rgb[0]; float g = rgb[1]; float b = rgb[2]; float k = (1.0f - rgb[3]);
        rgb = new float[] { (1 - r) * k, (1 - g) * k, (1 - b) * k };
        for (int i = 0; i < 3; i++) {
            float v = rgb[i];
            if (v < 0) v = 0;

            // sRGB gamma encoding: linear segment below the threshold, power curve above
            if (v < 0.0031308f)
                rgb[i] = v * 12.92f;
            else
            {
                // Only the power branch caps input at 1. Example: {0,0,0,0} gives k=1 and three
                // 1s, and 1.055*1-0.055 = 1.
                if (v > 1) v = 1;
                rgb[i] = (float) ((1.055 * Math.pow(v, INVERSE_GAMMA)) - 0.055);
            }

        }
        return rgb;
    }

    @Override
    public boolean equals(Object o)
    {
        // Every CmykColorSpace is equal to every other, which matches the class-based hashCode.
        return (o != null && o instanceof CmykColorSpace);
    }

    @Override
    public int hashCode()
    {
        return CmykColorSpace.class.hashCode();
    }

    @Override
    public float[] convertToXyz(float[] linearRgb)
    {
        // sRGB gamma decoding, done in place
        for (int i = 0; i < 3; i++)
        {
            // This overwrites the caller's array in place, including the intermediate passed in
            // from convertToRgb.
            if (linearRgb[i] < 0.040449936f)
                linearRgb[i] = linearRgb[i] / 12.92f;
            else
                linearRgb[i] = (float)Math.pow((linearRgb[i] + 0.055) / 1.055, 2.4);
        }
        float c = 1 - linearRgb[0];
        float m = 1 - linearRgb[1];
        float y = 1 - linearRgb[2];
        float mn = Math.min((1 - linearRgb[0]), Math.min((1 - linearRgb[1]), (1 - linearRgb[2])));

        // All-zero input decodes to 0, so mn is 1; this branch returns {0,0,0,1} rather than
        // dividing by zero.
        if (mn != 1)
        {
            c = (c - mn) / (1 - mn);
            m = (m - mn) / (1 - mn);
            y = (y - mn) / (1 - mn);
        } else
            c = m = y = 0;

        return new float[] {c, m, y, mn};
    }

    @Override
    public float[] convertToCmyk(float[] linearRgb)
    {
        return rgbSpace.convertToCmyk(convertFromRgb(linearRgb));
    }

}
