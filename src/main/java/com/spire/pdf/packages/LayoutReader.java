/*
 * Turns the frame control fields into a 26-byte chunk body and back, and copies them from another
 * frame control. getRecord writes each field at a fixed offset and readFrom reads it from the same
 * offset after checking the length, so the two must keep one layout: five four-byte integers at 0
 * to 16, the two-byte delay parts at 20 and 22, and one byte each for dispose and blend at 24 and
 * 25.
 */
package com.spire.pdf.packages;

/**
 * The frame control chunk of an animated PNG (fcTL, one before each frame's data): the sequence
 * number, the frame's size and offset on the canvas, its delay as a fraction of a second, and
 * how the canvas is disposed of after it and the frame blended into it.
 */
public class LayoutReader extends AbstractNamedObject {
    public static final String TYPE = "fcTL";

    private int sequence;
    private int width;
    private int height;
    private int xOffset;
    private int yOffset;
    private int delayNumerator;
    private int delayDenominator;
    private int disposeOp;
    private int blendOp;

    public LayoutReader(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.INFO;
    }

    @Override
    public ChecksumBlock getRecord() {
        // 26 is 5 × 4 + 2 × 2 + 2 × 1 bytes, the one body length readFrom accepts.
        ChecksumBlock b = newRecord(26, true);
        PngStreamUtils.intToBytesAt(this.sequence, b.data, 0);
        PngStreamUtils.intToBytesAt(this.width, b.data, 4);
        PngStreamUtils.intToBytesAt(this.height, b.data, 8);
        PngStreamUtils.intToBytesAt(this.xOffset, b.data, 12);
        PngStreamUtils.intToBytesAt(this.yOffset, b.data, 16);
        PngStreamUtils.writeShortAt(this.delayNumerator, b.data, 20);
        PngStreamUtils.writeShortAt(this.delayDenominator, b.data, 22);
        // The cast keeps only the low eight bits, so a value above 255 does not come back the same
        // after a write and a read.
        b.data[24] = (byte) this.disposeOp;
        b.data[25] = (byte) this.blendOp;
        return b;
    }

    @Override
    public void readFrom(ChecksumBlock b) {
        // Any other length is rejected before a field is set, so a wrong-sized body leaves the
        // fields as they were.
        if (b.length != 26) {
            throw new PdfRuntimeException5("bad chunk length " + b);
        }
        this.sequence = PngStreamUtils.readIntAt(b.data, 0);
        this.width = PngStreamUtils.readIntAt(b.data, 4);
        this.height = PngStreamUtils.readIntAt(b.data, 8);
        this.xOffset = PngStreamUtils.readIntAt(b.data, 12);
        this.yOffset = PngStreamUtils.readIntAt(b.data, 16);
        // High byte first: bytes 0x01 and 0x02 give 258.
        this.delayNumerator = PngStreamUtils.byteAt(b.data, 20) << 8 | PngStreamUtils.byteAt(b.data, 21);
        this.delayDenominator = PngStreamUtils.byteAt(b.data, 22) << 8 | PngStreamUtils.byteAt(b.data, 23);
        this.disposeOp = PngStreamUtils.byteAt(b.data, 24);
        this.blendOp = PngStreamUtils.byteAt(b.data, 25);
    }

    @Override
    public void copyFrom(RegisteredElement other) {
        // A chunk of any other class fails this cast with a ClassCastException.
        LayoutReader control = (LayoutReader) other;
        this.sequence = control.sequence;
        this.width = control.width;
        this.height = control.height;
        this.xOffset = control.xOffset;
        this.yOffset = control.yOffset;
        this.delayNumerator = control.delayNumerator;
        this.delayDenominator = control.delayDenominator;
        this.disposeOp = control.disposeOp;
        this.blendOp = control.blendOp;
    }
}
