package com.spire.pdf.packages;

/**
 * The DeviceCMYK colour space: four components, cyan, magenta, yellow and black, each from 0 to 1.
 * Its colours turn into RGB as the library's DeviceCMYK image samples and shading colours do
 * (ConformanceChecks.cmykToRgb); like the other device spaces it gives them in the order blue,
 * green, red.
 */
public class DeviceCmykSpace extends PdfColorSpace {

    public DeviceCmykSpace() {
        super(ColorSpaceType.CMYK);
    }

    @Override
    public int getComponentCount() {
        return 4;
    }

    @Override
    public float[] toRgb(float[] value) {
        double[] r = {0}, g = {0}, b = {0};
        ConformanceChecks.cmykToRgb(value[0], value[1], value[2], value[3], r, g, b);
        return new float[] {(float) (b[0] / 255), (float) (g[0] / 255), (float) (r[0] / 255)};
    }
}
