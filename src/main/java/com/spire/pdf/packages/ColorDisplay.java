package com.spire.pdf.packages;

/**
 * The display that CIE L*a*b* colours are turned into RGB for ({@link ColorTable}): the matrix
 * from XYZ to the display's light outputs, the light output at black (lower) and at full value
 * (upper) of each channel, each channel's largest value (scale) and its gamma.
 */
public class ColorDisplay {
    public float[][] matrix = new float[3][3];
    public float lowerX;
    public float lowerY;
    public float lowerZ;
    public float upperX;
    public float upperY;
    public float upperZ;
    public int scaleX;
    public int scaleY;
    public int scaleZ;
    public float gammaX;
    public float gammaY;
    public float gammaZ;
}
