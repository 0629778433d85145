package com.spire.pdf.packages;

/**
 * The ICC lut16Type colour profile tag ('mft2'): the numbers of input and output channels and of
 * grid points, a 3x3 matrix, the numbers of entries of the input and output tables, then the
 * input tables (one curve an input channel), the colour lookup table (grid points to the power
 * of the input channels, one sample an output channel each) and the output tables, all 16-bit
 * samples scaled to 0..1. Split from NameTable, which is a name resolver.
 */
public class Lut16Table extends TableBase2 {
    private int gridPoints;

    @Override
    public void verifyMagic() {
        if (this.magic != 0x6D667432) {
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
        int inputEntries = reader.readUInt16();
        int outputEntries = reader.readUInt16();
        EasingFunction[] inputCurves = getFirstCurves();
        for (int i = 0; i < inputCurves.length; i++) {
            ToneCurve curve = new ToneCurve();
            curve.setSamples(reader.readShortSamples(inputEntries));
            inputCurves[i] = curve;
        }
        int count = this.fontMatrix & 0xFF;
        for (int i = 0; i < (this.flags & 0xFF); i++) {
            count *= this.gridPoints;
        }
        // The lookup table as the lutAtoB layout gives it (grid points, 16-bit precision, three
        // reserved bytes, the samples), so that the transform interpolates it, as ProfileTable does.
        byte[] lookup = new byte[20 + count * 2];
        for (int i = 0; i < (this.flags & 0xFF) && i < 16; i++) {
            lookup[i] = (byte) this.gridPoints;
        }
        lookup[16] = 2;
        System.arraycopy(reader.readBytes(count * 2), 0, lookup, 20, count * 2);
        getTable((byte) 0, (byte) 0).read(new DataReader(new ByteArrayStream(lookup)));
        EasingFunction[] outputCurves = getLastCurves();
        for (int i = 0; i < outputCurves.length; i++) {
            ToneCurve curve = new ToneCurve();
            curve.setSamples(reader.readShortSamples(outputEntries));
            outputCurves[i] = curve;
        }
    }
}
