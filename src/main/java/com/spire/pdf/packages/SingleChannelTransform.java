package com.spire.pdf.packages;

/**
 * Turns the samples of a one-channel (monochrome) JPEG 2000 image into sRGB grey levels with the
 * image's restricted ICC profile: each sample goes through the profile's grey tone curve to a
 * linear luminance, which the sRGB transfer function brings back to a sample of the same depth.
 */
public class SingleChannelTransform {
    private final int maxValue;
    private final int offset;
    private final ToneCurve toneCurve;
    private final GammaCurve outputCurve;

    /**
     * @param profile the restricted ICC profile of monochrome input
     * @param maxValue the largest sample value
     * @param offset the level shift of the samples, kept as the three-channel transform keeps its own
     */
    public SingleChannelTransform(ColorProfile2 profile, int maxValue, int offset) {
        if (profile.getType() != 0) {
            throw new ArgumentException("the profile is not one of monochrome input");
        }
        this.maxValue = maxValue;
        this.offset = offset;
        this.toneCurve = ToneCurve.create(profile.curves[0], maxValue + 1);
        this.outputCurve = GammaCurve.create(maxValue, maxValue, 0.0031308, 12.92, 1.055, 1 / 2.4, 0.055);
    }

    public void transformInts(IntBitmap source, IntBitmap target) {
        int[] in = (int[]) source.getRaw();
        int[] out = (int[]) target.getRaw();
        if (out == null || out.length < in.length) {
            out = new int[in.length];
            target.setRaw(out);
        }
        for (int row = 0; row < source.height; row++) {
            int index = source.offset + row * source.stride;
            int outIndex = row * source.width;
            for (int column = 0; column < source.width; column++) {
                int value = Math.max(0, Math.min(this.maxValue, in[index++]));
                out[outIndex++] = map(this.toneCurve.samples[value]);
            }
        }
    }

    public void transformFloats(FloatMatrix2 source, FloatMatrix2 target) {
        float[] in = (float[]) source.getRaw();
        float[] out = (float[]) target.getRaw();
        if (out == null || out.length < in.length) {
            out = new float[in.length];
            target.setRaw(out);
        }
        for (int row = 0; row < source.height; row++) {
            int index = source.offset + row * source.stride;
            int outIndex = row * source.width;
            for (int column = 0; column < source.width; column++) {
                int value = (int) Math.max(0f, Math.min(this.maxValue, in[index++]));
                out[outIndex++] = map(this.toneCurve.samples[value]);
            }
        }
    }

    private int map(float luminance) {
        int v = (int) (this.maxValue * luminance + 0.5);
        int[] table = this.outputCurve.lookupTable;
        return table[Math.max(0, Math.min(table.length - 1, v))];
    }
}
