package com.spire.pdf.packages;

/**
 * The PNG chromaticities chunk (cHRM, PNG specification 11.3.3.1): the CIE x and y of the white
 * point and of the red, green and blue primaries, each stored as an unsigned 4-byte integer of
 * 100000 times the value. Components 0..7 are white x, white y, red x, red y, green x, green y,
 * blue x and blue y.
 */
public class ColorData extends AbstractNamedObject {
    public static final String CHRM_NAME = "cHRM";
    private final double[] components = new double[8];

    public ColorData(ImageLayout layout) {
        super(CHRM_NAME, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE_NODE;
    }

    @Override
    public void readFrom(ChecksumBlock b) {
        if (b.length != 32) {
            throw new PdfRuntimeException5(CHRM_NAME + " " + b);
        }
        for (int i = 0; i < 8; i++) {
            // stored values are unsigned 32-bit integers
            long v = PngStreamUtils.readIntAt(b.data, i * 4);
            if (v < 0L) {
                v += 4294967296L;
            }
            this.components[i] = v / 100000.0D;
        }
    }

    @Override
    public ChecksumBlock getRecord() {
        ChecksumBlock b = newRecord(32, true);
        for (int i = 0; i < 8; i++) {
            PngStreamUtils.intToBytesAt(PngStreamUtils.toFixed5(this.components[i]), b.data, i * 4);
        }
        return b;
    }

    @Override
    public void copyFrom(RegisteredElement other) {
        System.arraycopy(((ColorData) other).components, 0, this.components, 0, 8);
    }

    public double getComponent0() {
        return this.components[0];
    }

    public double getComponent1() {
        return this.components[1];
    }

    public double getComponent2() {
        return this.components[2];
    }

    public double getComponent3() {
        return this.components[3];
    }

    public double getComponent4() {
        return this.components[4];
    }

    public double getComponent5() {
        return this.components[5];
    }

    public double getComponent6() {
        return this.components[6];
    }

    public double getComponent7() {
        return this.components[7];
    }
}
