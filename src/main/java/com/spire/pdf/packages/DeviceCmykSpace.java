package com.spire.pdf.packages;

/**
 * The DeviceCMYK colour space: four components, cyan, magenta, yellow and black, each from 0 to 1.
 * Its colours turn into RGB by taking each ink away from white; like the other device spaces it
 * gives them in the order blue, green, red.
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
        float white = 1f - value[3];
        float r = (1f - value[0]) * white;
        float g = (1f - value[1]) * white;
        float b = (1f - value[2]) * white;
        return new float[] {b, g, r};
    }
}
