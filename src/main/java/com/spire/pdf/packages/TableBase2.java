package com.spire.pdf.packages;

/**
 * A colour profile tag whose data starts with a type signature and a reserved word, as the
 * XYZ and the lutAtoB/lutBtoA tag types do. The lut tag types keep their curve sets, their
 * matrix and their colour lookup table here; the profile tells each which colour spaces it
 * converts between.
 */
public abstract class TableBase2 extends Visitable2 {
    /** The type signature that the tag's data starts with. */
    protected int magic;
    /** The reserved word that follows the signature. */
    protected long dataSize;
    /** The lut tag types' signature. */
    protected int nestingDepth;
    /** The lut tag types' reserved word. */
    protected long checksum;
    /** The number of input channels of a lut tag. */
    protected byte flags;
    /** The number of output channels of a lut tag. */
    protected byte fontMatrix;

    private EasingFunction[] firstCurves;
    private EasingFunction[] middleCurves;
    private EasingFunction[] lastCurves;
    private float[] matrix;
    private EasingCurve table;
    private int inputSpace;
    private int outputSpace;

    /** Checks the signature that was read; each tag type checks its own. */
    public void verifyMagic() {
    }

    /** Checks the signature of a lut tag. */
    public void verifyHeader() {
        verifyMagic();
    }

    /** Reads the signature and the reserved word. */
    public void readFields(DataReader reader) {
        magic = (int)(reader.readUInt32() & 0xFFFFFFFFL);
        verifyMagic();
        dataSize = reader.readUInt32();
    }

    /** Reads the tag's data. */
    public void read(DataReader reader) {
        readFields(reader);
    }

    @Override
    public void accept(DataReader reader) {
        read(reader);
    }

    @Override
    public void reset() {
        firstCurves = null;
        middleCurves = null;
        lastCurves = null;
        matrix = null;
        table = null;
    }

    /** Tells the tag the colour spaces of its input and of its output. */
    public void configure(int inputSpace, int outputSpace) {
        this.inputSpace = inputSpace;
        this.outputSpace = outputSpace;
    }

    /** Whether the tag is a lutAtoBType ('mAB '), whose B and M curves are on its output side and A curves on its input side. */
    public boolean isAToB() {
        return nestingDepth == 1832993312;
    }

    /** The curves on the input side (a lutAtoBType's B curves: its output side), one a channel. */
    public EasingFunction[] getFirstCurves() {
        if (firstCurves == null) {
            firstCurves = new EasingFunction[(isAToB() ? fontMatrix : flags) & 0xFF];
        }
        return firstCurves;
    }

    /** The curves between the matrix and the lookup table, one a channel on the matrix's side. */
    public EasingFunction[] getMiddleCurves() {
        if (middleCurves == null) {
            middleCurves = new EasingFunction[(isAToB() ? fontMatrix : flags) & 0xFF];
        }
        return middleCurves;
    }

    /** The curves on the output side (a lutAtoBType's A curves: its input side), one a channel. */
    public EasingFunction[] getLastCurves() {
        if (lastCurves == null) {
            lastCurves = new EasingFunction[(isAToB() ? flags : fontMatrix) & 0xFF];
        }
        return lastCurves;
    }

    /**
     * The 3x3 matrix, row by row, then its 3 offsets; null where the tag has none. (The XYZ tag
     * type's getMatrix gives its XYZ number, so the lut tags' matrix has a name of its own.)
     */
    public float[] getLutMatrix() {
        return matrix;
    }

    /** Sets the 3x3 matrix and its 3 offsets. */
    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    /**
     * The colour lookup table, made on first use for the given numbers of input and output
     * channels; 0 takes the tag's own.
     */
    public EasingCurve getTable(byte inputs, byte outputs) {
        if (table == null) {
            table = new EasingCurve((inputs != 0 ? inputs : flags) & 0xFF, (outputs != 0 ? outputs : fontMatrix) & 0xFF);
        }
        return table;
    }
}
