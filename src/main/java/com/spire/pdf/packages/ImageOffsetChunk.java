package com.spire.pdf.packages;

/**
 * The PNG image offset chunk (oFFs, an extension chunk that goes before IDAT): where the image
 * stands on the page, as a signed 32-bit x and y position, and the unit they are given in (0 the
 * pixel, 1 the micrometre).
 */
public class ImageOffsetChunk extends AbstractNamedObject {
    public static final String TYPE = "oFFs";

    private long x;
    private long y;
    private int unit;

    public ImageOffsetChunk(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE;
    }

    @Override
    public ChecksumBlock getRecord() {
        ChecksumBlock b = newRecord(9, true);
        PngStreamUtils.intToBytesAt((int) this.x, b.data, 0);
        PngStreamUtils.intToBytesAt((int) this.y, b.data, 4);
        b.data[8] = (byte) this.unit;
        return b;
    }

    @Override
    public void readFrom(ChecksumBlock b) {
        if (b.length != 9) {
            throw new PdfRuntimeException5("bad chunk length " + b);
        }
        this.x = PngStreamUtils.readIntAt(b.data, 0);
        this.y = PngStreamUtils.readIntAt(b.data, 4);
        this.unit = PngStreamUtils.byteAt(b.data, 8);
    }

    @Override
    public void copyFrom(RegisteredElement other) {
        ImageOffsetChunk offset = (ImageOffsetChunk) other;
        this.x = offset.x;
        this.y = offset.y;
        this.unit = offset.unit;
    }
}
