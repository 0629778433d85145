package com.spire.pdf.packages;

/**
 * The ICC lut8Type colour profile tag ('mft1'): the numbers of input and output channels and of
 * grid points, a 3x3 matrix, then the input tables (256 entries a channel), the colour lookup
 * table (grid points to the power of the input channels, one sample an output channel each) and
 * the output tables (256 entries a channel), all 8-bit samples scaled to 0..1. The 8-bit twin of
 * {@link Lut16Table}.
 */
public class ProfileTable extends TableBase2 {
    private static final int TABLE_ENTRIES = 256;

    private int gridPoints;

    @Override
    public void verifyMagic() {
        if (this.magic != 0x6D667431) {
            throw new InvalidHeaderException();
        }
    }

    @Override
    public void readFields(DataReader reader) {
        super.readFields(reader);
        this.flags = reader.readByte();
        this.fontMatrix = reader.readByte();
        this.gridPoints = reader.readByte() & 0xFF;
        reader.readByte();
        float[] matrix = new float[12];
        float[] values = reader.readFixedArray(9);
        System.arraycopy(values, 0, matrix, 0, 9);
        setMatrix(matrix);
        EasingFunction[] inputCurves = getFirstCurves();
        for (int i = 0; i < inputCurves.length; i++) {
            ToneCurve curve = new ToneCurve();
            curve.setSamples(reader.readByteSamples(TABLE_ENTRIES));
            inputCurves[i] = curve;
        }
        int count = this.fontMatrix & 0xFF;
        for (int i = 0; i < (this.flags & 0xFF); i++) {
            count *= this.gridPoints;
        }
        // The lookup table as the lutAtoB layout gives it (grid points, 8-bit precision, three
        // reserved bytes, the samples), so that the transform interpolates it like theirs.
        byte[] lookup = new byte[20 + count];
        for (int i = 0; i < (this.flags & 0xFF) && i < 16; i++) {
            lookup[i] = (byte) this.gridPoints;
        }
        lookup[16] = 1;
        System.arraycopy(reader.readBytes(count), 0, lookup, 20, count);
        getTable((byte) 0, (byte) 0).read(new DataReader(new ByteArrayStream(lookup)));
        EasingFunction[] outputCurves = getLastCurves();
        for (int i = 0; i < outputCurves.length; i++) {
            ToneCurve curve = new ToneCurve();
            curve.setSamples(reader.readByteSamples(TABLE_ENTRIES));
            outputCurves[i] = curve;
        }
    }
}
