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
}
