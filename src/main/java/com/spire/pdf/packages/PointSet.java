package com.spire.pdf.packages;

/**
 * The PNG background colour chunk (bKGD): for a grey image the grey level of the background,
 * for a colour image its red, green and blue levels, and for a palette image the index of its
 * palette entry.
 */
public class PointSet extends AbstractNamedObject {
    public static final String TYPE = "bKGD";

    private int gray;
    private int red;
    private int green;
    private int blue;
    private int paletteIndex;

    public PointSet(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.INT_ARRAY;
    }

    @Override
    public ChecksumBlock getRecord() {
        ChecksumBlock record;
        if (this.context.grayscale) {
            record = newRecord(2, true);
            PngStreamUtils.writeShortAt(this.gray, record.data, 0);
        } else if (this.context.indexed) {
            record = newRecord(1, true);
            record.data[0] = (byte) this.paletteIndex;
        } else {
            record = newRecord(6, true);
            PngStreamUtils.writeShortAt(this.red, record.data, 0);
            PngStreamUtils.writeShortAt(this.green, record.data, 2);
            PngStreamUtils.writeShortAt(this.blue, record.data, 4);
        }
        return record;
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        if (this.context.grayscale) {
            this.gray = readShort(record.data, 0);
        } else if (this.context.indexed) {
            this.paletteIndex = record.data[0] & 0xFF;
        } else {
            this.red = readShort(record.data, 0);
            this.green = readShort(record.data, 2);
            this.blue = readShort(record.data, 4);
        }
    }

    private static int readShort(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    @Override
    public void copyFrom(RegisteredElement property) {
        PointSet other = (PointSet) property;
        this.gray = other.gray;
        this.red = other.red;
        this.green = other.green;
        this.blue = other.blue;
        this.paletteIndex = other.paletteIndex;
    }

    /** The palette index of the background of a palette image. */
    public int getCount() {
        return this.paletteIndex;
    }

    /** The grey level of the background of a grey image. */
    public int getValue() {
        return this.gray;
    }

    /** The red, green and blue levels of the background of a colour image. */
    public int[] getIntTriple() {
        return new int[] {this.red, this.green, this.blue};
    }
}
