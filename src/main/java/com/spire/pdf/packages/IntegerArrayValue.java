package com.spire.pdf.packages;

/**
 * The PNG transparency chunk (tRNS): for a grey image the grey level that is transparent, for a
 * colour image the red, green and blue levels that are, and for a palette image the alpha of each
 * palette entry from the first.
 */
public class IntegerArrayValue extends AbstractNamedObject {
    public static final String TYPE = "tRNS";

    private int gray;
    private int red;
    private int green;
    private int blue;
    private int[] paletteAlpha = new int[0];

    public IntegerArrayValue(ImageLayout layout) {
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
            record = newRecord(this.paletteAlpha.length, true);
            for (int i = 0; i < this.paletteAlpha.length; i++) {
                record.data[i] = (byte) this.paletteAlpha[i];
            }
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
            this.paletteAlpha = new int[record.length];
            for (int i = 0; i < record.length; i++) {
                this.paletteAlpha[i] = record.data[i] & 0xFF;
            }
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
        IntegerArrayValue other = (IntegerArrayValue) property;
        this.gray = other.gray;
        this.red = other.red;
        this.green = other.green;
        this.blue = other.blue;
        this.paletteAlpha = other.paletteAlpha.clone();
    }

    /** The transparent grey level of a grey image. */
    public int getValue() {
        return this.gray;
    }

    /** The transparent red, green and blue levels of a colour image. */
    public int[] getIntTriple() {
        return new int[] {this.red, this.green, this.blue};
    }

    /** The alpha of each palette entry of a palette image. */
    public int[] getAlphaValues() {
        return this.paletteAlpha.clone();
    }

    /** The alpha of each palette entry of a palette image, one byte each. */
    public byte[] toByteArray() {
        byte[] bytes = new byte[this.paletteAlpha.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) this.paletteAlpha[i];
        }
        return bytes;
    }
}
