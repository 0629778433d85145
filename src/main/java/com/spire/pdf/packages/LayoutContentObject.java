/*
 * Lays out and parses the chunk body as one unit byte, the width text, a zero byte, then the
 * height text: getRecord writes that order, readFrom splits it at the first zero after the unit
 * byte, and copyFrom copies all three fields.
 */
package com.spire.pdf.packages;

/**
 * The PNG physical scale chunk (sCAL, an extension chunk that goes before IDAT): the size of a
 * pixel as two ASCII floating-point numbers, its width and height, and the unit they are given
 * in (1 the metre, 2 the radian).
 */
public class LayoutContentObject extends AbstractNamedObject {
    public static final String TYPE = "sCAL";

    private int unit;
    private double pixelWidth;
    private double pixelHeight;

    public LayoutContentObject(ImageLayout layout) {
        super(TYPE, layout);
    }

    @Override
    public ObjectType2 getValueNode() {
        return ObjectType2.VALUE;
    }

    @Override
    public ChecksumBlock getRecord() {
        byte[] width = PngUtil.toLatin1Bytes(String.valueOf(this.pixelWidth));
        byte[] height = PngUtil.toLatin1Bytes(String.valueOf(this.pixelHeight));
        // The body is both texts plus the unit byte and the separator; for a width of 1.5 and a
        // height of 2.0 that is 3 + 3 + 2 = 8 bytes.
        ChecksumBlock b = newRecord(width.length + height.length + 2, true);
        b.data[0] = (byte) this.unit;
        System.arraycopy(width, 0, b.data, 1, width.length);
        b.data[width.length + 1] = 0;
        System.arraycopy(height, 0, b.data, width.length + 2, height.length);
        return b;
    }

    @Override
    public void readFrom(ChecksumBlock b) {
        int separator = -1;
        // The search starts at 1 so that a unit byte of 0 is not taken as the separator.
        for (int i = 1; i < b.length; i++) {
            if (b.data[i] == 0) {
                separator = i;
                break;
            }
        }
        // The chunk is refused if there is no separator, or if the separator is the last byte and
        // the height would be empty.
        if (separator < 0 || separator == b.length - 1) {
            throw new PdfRuntimeException5("bad chunk " + b);
        }
        this.unit = PngStreamUtils.byteAt(b.data, 0);
        this.pixelWidth = Double.parseDouble(PngUtil.toLatin1String(java.util.Arrays.copyOfRange(b.data, 1, separator)));
        this.pixelHeight = Double.parseDouble(PngUtil.toLatin1String(java.util.Arrays.copyOfRange(b.data, separator + 1, b.length)));
    }

    @Override
    public void copyFrom(RegisteredElement other) {
        LayoutContentObject scale = (LayoutContentObject) other;
        this.unit = scale.unit;
        this.pixelWidth = scale.pixelWidth;
        this.pixelHeight = scale.pixelHeight;
    }
}
