package com.spire.pdf.packages;

/**
 * A shader that paints a grey ramp along the x axis without a transform, as the shader factory
 * falls back to: from black at the centre to white a radius further on (the other way round for
 * direction 2), past its ends kept, repeated or mirrored by the cycle method. Where stop
 * fractions are given, each span between two stops takes an equal share of the ramp. The focus
 * is the y the axis runs at.
 */
public class SimpleShader implements ShaderContext {
    private final float xCenter;
    private final int direction;
    private final CycleCodes cycle;
    private final float[] fractions;
    private final float radius;
    private final ColorModel colorModel = ColorModel.getDefault();

    public SimpleShader(float xCenter, int direction, CycleCodes cycle, float focus, float[] fractions, float radius) {
        this.xCenter = xCenter;
        this.direction = direction;
        this.cycle = cycle;
        this.fractions = fractions;
        this.radius = radius;
    }

    @Override
    public void dispose() {
    }

    @Override
    public KeyParams getRaster(int x, int y, int w, int h) {
        BlockCallback raster = this.colorModel.createCompatibleRaster(w, h);
        int[] pixels = ((IntBandRaster) raster.getDataBuffer()).getFirstRow();
        int index = 0;
        for (int row = 0; row < h; row++) {
            for (int column = 0; column < w; column++) {
                int level = Math.round(255 * rampAt(x + column));
                pixels[index++] = 0xFF000000 | (level << 16) | (level << 8) | level;
            }
        }
        return raster;
    }

    @Override
    public ColorModel getColorModel() {
        return this.colorModel;
    }

    /** The ramp's value, 0 to 1, at an x. */
    private float rampAt(float x) {
        float t = this.radius == 0 ? 0f : (x - this.xCenter) / this.radius;
        if (this.cycle == CycleCodes.REPEAT) {
            t = t - (float) Math.floor(t);
        } else if (this.cycle == CycleCodes.REFLECT) {
            float period = t - 2f * (float) Math.floor(t / 2f);
            t = period > 1f ? 2f - period : period;
        } else {
            t = Math.max(0f, Math.min(1f, t));
        }
        if (this.fractions != null && this.fractions.length >= 2) {
            t = evenStops(t);
        }
        return this.direction == 2 ? 1f - t : t;
    }

    /** Maps a position among the stop fractions to one among evenly spaced stops. */
    private float evenStops(float t) {
        int last = this.fractions.length - 1;
        if (t <= this.fractions[0]) {
            return 0f;
        }
        for (int i = 1; i <= last; i++) {
            if (t <= this.fractions[i]) {
                float span = this.fractions[i] - this.fractions[i - 1];
                float local = span <= 0 ? 1f : (t - this.fractions[i - 1]) / span;
                return (i - 1 + local) / last;
            }
        }
        return 1f;
    }
}
