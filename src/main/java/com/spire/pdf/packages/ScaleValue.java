/*
 * Holds one gamma factor: readFrom takes it from the integer at the start of a 4-byte record,
 * getRecord writes it back into a new 4-byte record, and copyFrom takes it from another instance.
 */
package com.spire.pdf.packages;

/**
 * The PNG gAMA chunk: the image gamma as a factor (stored times 100000).
 */
public class ScaleValue extends AbstractNamedObject {
    private double factor;

    public ScaleValue(ImageLayout layout) {
        super("", layout);
    }

    public double getFactor() {
        return factor;
    }

    @Override
    public void readFrom(ChecksumBlock b) {
        // A record of any other length is rejected before the factor is read, so the factor keeps
        // its previous value.
        if (b.length != 4) {
            throw new PdfRuntimeException5(ExceptionMessages.decodeString("") + b);
        }
        this.factor = PngStreamUtils.toDouble5(PngStreamUtils.readIntAt(b.data, 0));
    }

    @Override
    public ChecksumBlock getRecord() {
        ChecksumBlock b = newRecord(4, true);
        PngStreamUtils.intToBytesAt(PngStreamUtils.toFixed5(this.factor), b.data, 0);
        return b;
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE;
    }

    @Override
    public void copyFrom(RegisteredElement other) {
        // The other element must be a ScaleValue, or the cast throws ClassCastException.
        this.factor = ((ScaleValue) other).factor;
    }
}
