package com.spire.pdf.packages;

/**
 * The colour lookup table (CLUT) of an ICC lutAtoB or lutBtoA tag: the number of grid points
 * along each input channel, then, for every grid point in turn (the last input channel varying
 * fastest), one sample per output channel, of 8 or 16 bits as the table's precision says,
 * scaled to 0..1.
 */
public class EasingCurve {
    private final int inputChannels;
    private final int outputChannels;
    private final int[] gridPoints;
    private float[] samples;

    public EasingCurve(int inputChannels, int outputChannels) {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.gridPoints = new int[inputChannels];
    }

    /** Reads the table: 16 bytes of grid points (one an input channel), the precision, 3 reserved bytes, the samples. */
    public void read(DataReader reader) {
        byte[] points = reader.readBytes(16);
        int count = this.outputChannels;
        for (int i = 0; i < this.inputChannels; i++) {
            this.gridPoints[i] = points[i] & 0xFF;
            count *= this.gridPoints[i];
        }
        int precision = reader.readByte() & 0xFF;
        reader.readBytes(3);
        if (precision == 1) {
            this.samples = reader.readByteSamples(count);
        } else if (precision == 2) {
            this.samples = reader.readShortSamples(count);
        } else {
            throw new UnsupportedFeatureException("A colour lookup table has samples of " + precision + " bytes.");
        }
    }

    public int getOutputChannels() {
        return this.outputChannels;
    }

    /** Whether the table's samples have been read. */
    public boolean hasSamples() {
        return this.samples != null;
    }

    /**
     * The outputs at the input point (each input 0..1), interpolated linearly along every input
     * channel between the grid points around it.
     */
    public void interpolate(float[] input, float[] output) {
        int n = this.inputChannels;
        int[] base = new int[n];
        float[] fraction = new float[n];
        for (int i = 0; i < n; i++) {
            int points = this.gridPoints[i];
            float value = input[i] < 0f ? 0f : (input[i] > 1f ? 1f : input[i]);
            float position = value * (points - 1);
            int cell = (int) Math.floor(position);
            if (cell >= points - 1) {
                cell = Math.max(points - 2, 0);
            }
            base[i] = cell;
            fraction[i] = points > 1 ? position - cell : 0f;
        }
        for (int o = 0; o < this.outputChannels; o++) {
            output[o] = 0f;
        }
        for (int corner = 0; corner < (1 << n); corner++) {
            float weight = 1f;
            int index = 0;
            for (int i = 0; i < n; i++) {
                int step = (corner >> (n - 1 - i)) & 1;
                if (step == 1 && this.gridPoints[i] < 2) {
                    weight = 0f;
                    break;
                }
                weight *= step == 1 ? fraction[i] : 1f - fraction[i];
                index = index * this.gridPoints[i] + base[i] + step;
            }
            if (weight == 0f) {
                continue;
            }
            int offset = index * this.outputChannels;
            for (int o = 0; o < this.outputChannels; o++) {
                output[o] += weight * this.samples[offset + o];
            }
        }
    }
}
