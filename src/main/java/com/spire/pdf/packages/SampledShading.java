package com.spire.pdf.packages;

/**
 * The colours of a linear gradient as a sampled function (function type 0) of one input from 0
 * to 1 to RGB values from 0 to 1: 256 samples of 8 bits per component, taken by interpolating
 * between the gradient's colour stops (between its start and end colours when it has none).
 */
public class SampledShading {
    private static final int SAMPLES = 256;

    private final byte[] samples;

    private SampledShading(byte[] samples) {
        this.samples = samples;
    }

    public static SampledShading fromGradient(GradientPaint gradient) {
        ColorStop[] stops = gradient.getColorStops();
        float[] positions;
        Color3[] colors;
        if (stops == null || stops.length == 0) {
            positions = new float[] {0f, 1f};
            colors = new Color3[] {gradient.getStartColor(), gradient.getEndColor()};
        } else {
            positions = new float[stops.length];
            colors = new Color3[stops.length];
            for (int i = 0; i < stops.length; i++) {
                positions[i] = stops[i].getPosition();
                colors[i] = stops[i].getColor();
            }
        }
        byte[] data = new byte[SAMPLES * 3];
        for (int s = 0; s < SAMPLES; s++) {
            float t = s / (float) (SAMPLES - 1);
            int hi = 0;
            while (hi < positions.length && positions[hi] < t) {
                hi++;
            }
            Color3 a;
            Color3 b;
            float f;
            if (hi == 0) {
                a = b = colors[0];
                f = 0f;
            } else if (hi == positions.length) {
                a = b = colors[positions.length - 1];
                f = 0f;
            } else {
                a = colors[hi - 1];
                b = colors[hi];
                float span = positions[hi] - positions[hi - 1];
                f = span <= 0f ? 1f : (t - positions[hi - 1]) / span;
            }
            data[s * 3] = (byte) Math.round(a.getR() + (b.getR() - a.getR()) * f);
            data[s * 3 + 1] = (byte) Math.round(a.getG() + (b.getG() - a.getG()) * f);
            data[s * 3 + 2] = (byte) Math.round(a.getB() + (b.getB() - a.getB()) * f);
        }
        return new SampledShading(data);
    }

    /** The domain of the function's input. */
    public float[] getInputRange() {
        return new float[] {0f, 1f};
    }

    /** The range of each of the three outputs. */
    public float[] getOutputRange() {
        return new float[] {0f, 1f, 0f, 1f, 0f, 1f};
    }

    public int getSampleCount() {
        return SAMPLES;
    }

    public int getSampleBits() {
        return 8;
    }

    /** Writes the samples, red, green and blue of each in turn. */
    public void writeTo(PdfContentWriter writer) {
        for (byte sample : samples) {
            writer.writeRawByte(sample);
        }
    }
}
